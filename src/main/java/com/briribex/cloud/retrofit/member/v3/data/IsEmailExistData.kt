/*
 * Gson reads the JSON "data" boolean into isEmailExist, left null when absent; status-code
 * constants accompany it.
 */
package com.briribex.cloud.retrofit.member.v3.data

import com.google.gson.annotations.SerializedName

data class IsEmailExistData(@SerializedName("data") val isEmailExist: Boolean?) {
    companion object {
        const val STATUS_SUCCESS = 200
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
    }
}
