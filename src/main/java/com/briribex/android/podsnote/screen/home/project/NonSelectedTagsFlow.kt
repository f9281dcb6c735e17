/*
 * Returns the tags that are not in the selected set; an empty selection returns every tag.
 */
package com.briribex.android.podsnote.screen.home.project

internal class NonSelectedTagsFlow : suspend (Set<String>, Set<String>) -> Set<String> {
    override suspend fun invoke(tags: Set<String>, selectedTags: Set<String>): Set<String> =
        tags.filter {
            it !in selectedTags
        }.toSet()
}
