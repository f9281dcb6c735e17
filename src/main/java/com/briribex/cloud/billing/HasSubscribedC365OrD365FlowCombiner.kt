/*
 * Combines two subscription flags with a short-circuit or, yielding true when either is set.
 */
package com.briribex.cloud.billing

class HasSubscribedC365OrD365FlowCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        hasSubscribedC365: Boolean,
        hasSubscribedD365: Boolean
    ): Boolean {
        return hasSubscribedC365 || hasSubscribedD365
    }
}
