/*
 * Gson model of a paged note search response, nested as wrapper, page data, notes and card
 * previews. The JSON keys are fixed by the SerializedName annotations, so renaming a Kotlin
 * property does not change what is parsed. Every property is nullable, so callers must handle any
 * key the response omits.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

data class SearchNoteData(
  @SerializedName("data")
  val data: Data?
) {
  /**
   * Holds one page of results: currentPage and totalPage carry the paging position and notes holds
   * the entries for that page.
   */
  data class Data(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("notes")
    val notes: List<Note>?,
    @SerializedName("total_page")
    val totalPage: Int?
  ) {
    /**
     * One search hit, holding note metadata, its tag list and a preview of its cards.
     */
    data class Note(
      @SerializedName("cards_count")
      val cardsCount: Int?,
      @SerializedName("cards_preview")
      val cardsPreview: List<CardsPreview>?,
      @SerializedName("created_at")
      val createdAt: Long?,
      @SerializedName("favorite")
      val favorite: Boolean?,
      @SerializedName("id")
      val id: Long?,
      @SerializedName("member_id")
      val memberId: Long?,
      @SerializedName("note_type")
      val noteType: String?,
      @SerializedName("source_id")
      val sourceId: String?,
      @SerializedName("tag_list")
      val tagList: List<String>?,
      @SerializedName("title")
      val title: String?,
      @SerializedName("updated_at")
      val updatedAt: Long?,
      @SerializedName("uuid")
      val uuid: String?,
      @SerializedName("visited_at")
      val visitedAt: Long?,
      @SerializedName("thumbnail_url")
      val thumbnailUrl: String?
    ) {
      /**
       * A short preview of one card in the note.
       */
      data class CardsPreview(
        @SerializedName("card_type")
        val cardType: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("timestamp")
        val timestamp: Long?,
        @SerializedName("title")
        val title: String?
      )
    }
  }
}
