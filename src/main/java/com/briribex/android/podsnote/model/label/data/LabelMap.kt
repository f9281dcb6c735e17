package com.briribex.android.podsnote.model.label.data

import androidx.room.Entity

/**
 * The card–label mapping table: one row a label on a card, the junction of
 * CardWithNoteAndLabels.labels.
 */
@Entity(tableName = "label_map", primaryKeys = ["cardId", "labelName"])
data class LabelMap(
    val cardId: Long,
    val labelName: String,
)
