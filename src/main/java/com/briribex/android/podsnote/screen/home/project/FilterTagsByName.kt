/*
 * Returns the tags that contain the query, ignoring case; an empty query returns no tags rather
 * than all.
 */
package com.briribex.android.podsnote.screen.home.project

internal fun Set<String>.filterTagsByName(query: String): Set<String> {
    return if (query.isEmpty()) {
        emptySet()
    } else {
        filter { name ->
            name.contains(
                other = query,
                ignoreCase = true,
            )
        }.toSet()
    }
}
