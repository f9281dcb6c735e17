/*
 * String values that name source groups.
 */
package com.briribex.cloud.retrofit.datacenter.v3.parameter

class SourceGroup {
    companion object {
        /**
         * This value is camelCase while the others are snake_case or one word, so it must match
         * exactly.
         */
        const val Clipboard = "clipBoard"
        const val PdfSource = "pdf_source"
        const val Fax = "fax"
        const val MyNotes = "my_notes"
        const val Knote = "knote"
    }
}
