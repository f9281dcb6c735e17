/*
 * Merges two subscription flags into a single value that is true when at least one source reports
 * a subscription.
 */
package com.briribex.cloud.billing

class HasSubscribedD365FlowCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        hasSubscribedCloudStorageInKdanCloud: Boolean,
        hasSubscribedCloudStorageInGooglePlay: Boolean
    ): Boolean {
        return hasSubscribedCloudStorageInKdanCloud || hasSubscribedCloudStorageInGooglePlay
    }
}
