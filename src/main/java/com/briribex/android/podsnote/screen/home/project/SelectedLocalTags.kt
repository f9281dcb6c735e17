/*
 * Returns the receiver's tags that also appear in the list, as a set.
 */
package com.briribex.android.podsnote.screen.home.project

private fun Set<String>.selectedLocalTags(tempSelectedTagItem: List<String>) = filter { it in tempSelectedTagItem }.toSet()
