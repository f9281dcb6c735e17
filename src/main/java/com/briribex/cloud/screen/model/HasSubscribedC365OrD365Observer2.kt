/*
 * Like Observer1, it discards the incoming value and refreshes the MediatorLiveData through
 * updateHasSubscribedC365OrD365LiveData using the held user.
 */
package com.briribex.cloud.screen.model

import androidx.lifecycle.MediatorLiveData

internal class HasSubscribedC365OrD365Observer2(
    private val thisApply: MediatorLiveData<Boolean>,
    private val user: KdanCloudUser
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        updateHasSubscribedC365OrD365LiveData(thisApply, user)
    }

}
