/*
 * Makes the project's stored labels match the model's outline tags. It first deletes labels whose
 * names are not among the tags, then inserts a YouTube label for each tag name not yet stored.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.label.data.Label

suspend fun saveLocalTagSync(model: YoutubeEditViewModel2) {
    model.labelRepository.getLabels(model.projectId).forEach { label ->
        // Only labels missing from a known tag set are removed
        val isLabelUnused = model.outlineTags.value?.map { it.tag }
            ?.contains(label.name) == false
        if (isLabelUnused) {
            model.labelRepository.deleteLabels(listOf(label))
        }
    }
    model.outlineTags.value?.map { outlineTag -> outlineTag.tag }
        ?.forEach { name ->
            val isTagExist = model.labelRepository.getLabels(model.projectId)
                .map { it.name }.contains(name)
            if (!isTagExist) {
                val label = Label(0L, model.projectId, name, Label.LabelType.YOUTUBE_LABEL)
                model.labelRepository.insertLabel(label)
            }
        }
}
