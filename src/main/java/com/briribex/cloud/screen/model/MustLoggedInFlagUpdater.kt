/*
 * Boolean observer that ignores the emitted value and reruns MustLoggedInLiveData.initUpdate with
 * the held data, user and target LiveData.
 */
package com.briribex.cloud.screen.model

import androidx.lifecycle.LiveData

internal class MustLoggedInFlagUpdater(
    private val data: KdanCloudUser.MustLoggedInLiveData,
    private val user: KdanCloudUser,
    private val target: LiveData<*>
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        KdanCloudUser.MustLoggedInLiveData.initUpdate(data, user, target)
    }
}
