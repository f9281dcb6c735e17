/*
 * Resolves a kdanProductId to its KdanProductGroup through a map built once from
 * KdanProduct.values().
 */
package com.briribex.cloud

object KdanProductHelper {
    private val idToGroupMap: Map<String, KdanProductGroup> = KdanProduct.values().map {
        Pair(it.kdanProductId, it.kdanProductGroup)
    }.toMap()

    /**
     * Returns null for any id not declared in KdanProduct; matching is exact and case-sensitive.
     */
    fun getKdanProductGroup(kdanProductId: String): KdanProductGroup? {
        return idToGroupMap[kdanProductId]
    }
}
