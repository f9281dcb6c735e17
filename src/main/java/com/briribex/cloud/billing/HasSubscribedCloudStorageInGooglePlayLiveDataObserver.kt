/*
 * Callback shaped as an observer of a nullable boolean permission value.
 */
package com.briribex.cloud.billing

object HasSubscribedCloudStorageInGooglePlayLiveDataObserver : (Boolean?) -> Unit {
    override fun invoke(hasPermission: Boolean?) {}
}
