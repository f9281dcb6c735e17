/*
 * Does the same recomputation as MustLoggedInFlagUpdater, but accepts any value type, so it can
 * observe LiveData of any type.
 */
package com.briribex.cloud.screen.model

import androidx.lifecycle.LiveData

internal class MustLoggedInUpdater(
    private val data: KdanCloudUser.MustLoggedInLiveData,
    private val user: KdanCloudUser,
    private val target: LiveData<*>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        KdanCloudUser.MustLoggedInLiveData.initUpdate(data, user, target)
    }

}
