/*
 * Merges two subscription flags into a single value that is true when at least one source reports
 * a subscription.
 */
package com.briribex.cloud.billing

class HasSubscribedC365FlowCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        hasSubscribedCloudStorageInKdanCloud: Boolean,
        hasSubscribedCloudStorageInGooglePlay: Boolean
    ): Boolean {
        // Plain infix or evaluates both operands; for two booleans it gives the same result as ||.
        return (hasSubscribedCloudStorageInKdanCloud or hasSubscribedCloudStorageInGooglePlay)
    }
}
