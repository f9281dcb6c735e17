/*
 * Gson model of a share response that wraps a nullable share link inside data.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

data class ShareNoteData(
  @SerializedName("data")
  val `data`: Data?
) {
  data class Data(
    @SerializedName("share_link")
    val shareLink: String?
  )
}
