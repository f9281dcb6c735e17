package com.briribex.android.podsnote.model.card.data

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.label.data.LabelMap
import com.briribex.android.podsnote.model.note.data.Note

/**
 * Room fills note and labels from separate queries, so reads of this class need a Transaction.
 */
data class CardWithNoteAndLabels(
    @Embedded val card: Card,

    @Relation(
        parentColumn = "noteId",
        entityColumn = "projectId"
    )
    val note: Note,

    @Relation(
        parentColumn = "cardId",
        entity = Label::class,         // 指定 relation 物件類型
        entityColumn = "name",         // label 的 foreign key
        associateBy = Junction(        // card-label relation
            LabelMap::class,           // 指定 mapping table entity
            parentColumn = "cardId",   // label_map 的 foreign key (card id)
            entityColumn = "labelName" // label_map 的 foreign key (label name)
        )
    )
    val labels: MutableList<Label>
)
