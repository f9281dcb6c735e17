package com.briribex.cloud.billing

import androidx.lifecycle.LiveData

import com.briribex.cloud.KdanProductGroup

import kotlinx.coroutines.flow.StateFlow

/**
 * Each LiveData member is deprecated in favour of the StateFlow member with the same meaning.
 */
interface CloudReceiptStore {
    @Deprecated(message = "Please use flow.")
    val isAvailableToPostReceiptLiveData: LiveData<Boolean>

    /**
     * True if the current Google account has subscribed to cloud storage.
     */
    @Deprecated(message = "Please use flow.")
    val hasSubscribedCloudStorageLiveData: LiveData<Boolean>

    @Deprecated(message = "Please use flow.")
    val hasSubscribedC365OrD365LiveData: LiveData<Boolean>

    @Deprecated(message = "Please use flow.")
    val hasSubscribedC365LiveData: LiveData<Boolean>

    @Deprecated(message = "Please use flow.")
    val hasSubscribedD365LiveData: LiveData<Boolean>

    @Deprecated(message = "Please use flow.")
    val subscribedItemGroupLiveData: LiveData<List<KdanProductGroup>?>

    val isAvailableToPostReceiptFlow: StateFlow<Boolean>
    val isSendingReceiptToKdanCloudFlow: StateFlow<Boolean>

    /**
     * True if the current Google account has subscribed to cloud storage.
     */
    val hasSubscribedCloudStorageFlow: StateFlow<Boolean>

    val hasSubscribedC365OrD365Flow: StateFlow<Boolean>
    val hasSubscribedC365Flow: StateFlow<Boolean>
    val hasSubscribedD365Flow: StateFlow<Boolean>

    /**
     * Holds the product groups the current account is subscribed to; empty when there are none.
     */
    val subscribedItemGroupFlow: StateFlow<List<KdanProductGroup>?>

    /**
     * Flow indicates whether the user has WOV Pro - Permanent (without cloud storage product).
     */
    val hasPurchasedWriteOnVideoProWithoutCloudStorageFlow: StateFlow<Boolean>

    /**
     * Flow indicates whether the user has NoteLedge Pro - Permanent (without cloud storage product).
     */
    val hasPurchasedNoteLedgeProWithoutCloudStorageFlow: StateFlow<Boolean>

    /**
     * Flow indicates whether the user has AnimationDesk Pro - Permanent (without cloud storage product).
     */
    val hasPurchasedAnimationDeskProWithoutCloudStorageFlow: StateFlow<Boolean>

    /**
     * Returns a Boolean reporting the result of posting the given receipt JSON and its signature.
     */
    fun postReceiptToCloud(originalJson: String, signature: String): Boolean
    fun fetchReceiptFromCloud()
}
