/*
 * Syncs the project's stored labels with the model's current outline tags. Labels whose name
 * matches no tag are deleted. Then each tag that has no label of the same name is inserted as a
 * new YOUTUBE_LABEL.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.label.data.Label

private suspend fun saveLocalTags(model: PodcastEditViewModel2) {
    // Delete the deleted tags
    val deleteLabelTags = model.labelRepository.getLabels(model.projectId)
    // When outlineTags holds null, the let block is skipped and no label is deleted.
    deleteLabelTags.forEach { label ->
        model.outlineTags.value?.map { outlineTag -> outlineTag.tag }
            ?.let { tags ->
                if (!tags.contains(label.name)) {
                    model.labelRepository.deleteLabels(listOf(label))
                }
            }
    }
    // Insert the new created tags
    model.outlineTags.value?.map { it.tag }?.forEach { tag ->
        if (!model.labelRepository.getLabels(model.projectId).map { labelTag1 -> labelTag1.name }.contains(tag)) {
            model.labelRepository.insertLabel(
                Label(
                    0L,
                    model.projectId,
                    tag,
                    Label.LabelType.YOUTUBE_LABEL
                )
            )
        }
    }
}
