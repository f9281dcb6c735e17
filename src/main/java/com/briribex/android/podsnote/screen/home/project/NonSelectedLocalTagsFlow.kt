/*
 * Returns the local tags not yet selected, and toSet collapses repeats, so ["a","a","b"] minus
 * {"b"} gives {"a"}.
 */
package com.briribex.android.podsnote.screen.home.project

internal class NonSelectedLocalTagsFlow : suspend (List<String>, Set<String>) -> Set<String> {
    override suspend fun invoke(localTags: List<String>, selectedTags: Set<String>): Set<String> =
        localTags.filter {
            it !in selectedTags
        }.toSet()
}
