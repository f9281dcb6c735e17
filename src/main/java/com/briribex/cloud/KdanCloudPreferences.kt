/*
 * Holds login record values and shown EDM record keys, both empty by default.
 */
package com.briribex.cloud

data class KdanCloudPreferences(val loginRecord: List<Long> = emptyList(),
                                val showEdmRecord: Set<String> = emptySet())
