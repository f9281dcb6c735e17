/*
 * Maps each app in the product family to its Android package name, which is read through
 * packageName.
 */
package com.briribex.cloud

enum class KdanApp(val packageName: String) {
    PDF_READER("com.briribex.android.pdfreader.google.pad"),
    ANIMATION_DESK("com.briribex.android.animationdeskcloud"),
    DOTTED_SIGN("com.briribex.android.signhere"),
    NOTE_LEDGE("com.briribex.android.noteledgelite"),
    WRITE_ON_VIDEO("com.briribex.android.writeonvideo"),
    INSPOD("com.briribex.android.podsnote"),
}
