/*
 * A callback for lists of product groups that discards each list it receives.
 */
package com.briribex.cloud.billing

import com.briribex.cloud.KdanProductGroup

internal object KdanCloudItemGroupsObserver : (List<KdanProductGroup>) -> Unit {
    override fun invoke(list: List<KdanProductGroup>) {
        // Do nothing.
    }
}
