/*
 * Carries one card's icon resource id, title and content, and implements Parcelable so the card
 * can be placed in a Bundle or Intent.
 */
package com.briribex.cloud.screen.edm.data

import android.os.Parcel
import android.os.Parcelable

data class EdmCard(
    val icon: Int,
    val title: String,
    val content: String
): Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; a null string becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(icon)
            writeString(title)
            writeString(content)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EdmCard> {
        override fun createFromParcel(parcel: Parcel): EdmCard {
            return EdmCard(parcel)
        }

        override fun newArray(size: Int): Array<EdmCard?> {
            return arrayOfNulls(size)
        }
    }
}
