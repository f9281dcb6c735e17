/*
 * Holds one fax task record read from JSON by Gson. Each @SerializedName ties a snake_case key to
 * a Kotlin property.
 */
package com.briribex.cloud.retrofit.converter.v1.data.fax

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves null. Creation and update
 * times arrive both as strings and as Long values.
 */
data class FaxTaskData(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("status")
        val status: FaxMissionStatus?,
        @SerializedName("provider")
        val provider: FaxProvider?,
        @SerializedName("fax_number")
        val faxNumber: String?,
        @SerializedName("used_pages")
        val usedPages: Long?,
        @SerializedName("file_name")
        val fileName: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("created_at_s")
        val createdAtS: Long?,
        @SerializedName("updated_at_s")
        val updatedAtS: Long?
)
