/*
 * Converts label types. The companion maps lowercase source names to LabelType, and the instance
 * methods store a LabelType as its enum name and read it back.
 */
package com.briribex.android.podsnote.model.label

import com.briribex.android.podsnote.model.label.data.Label.LabelType

class LabelTypeConverter {
    companion object {
        // Maps a source name to its label type; unknown names give null
        fun convert(type: String?): LabelType? {
            // Matching is exact and case-sensitive, so "YouTube" gives null.
            return when {
                type == "youtube" -> {
                    LabelType.YOUTUBE_LABEL
                }
                type == "podcast" -> {
                    LabelType.PODCAST_LABEL
                }
                else -> {
                    null
                }
            }
        }
    }

    fun fromType(labelType: LabelType): String {
        return labelType.name
    }

    fun toType(type: String): LabelType {
        // valueOf throws IllegalArgumentException for any string that is not exactly a constant
        // name.
        return LabelType.valueOf(type)
    }
}
