/*
 * Throttles login clicks by suspending the caller for a delay taken from Config once too many
 * recent clicks are recorded. Click timestamps are persisted through the repository's loginRecord
 * and mirrored into a StateFlow, started eagerly on the Default dispatcher, which reads as an
 * empty list until the first emission. Each call appends the current time, trims the list to the
 * 50 newest entries, counts those inside the window, saves the list, then delays.
 */
package com.briribex.cloud.screen.login

import com.briribex.cloud.Config
import com.briribex.cloud.KdanCloudPreferencesRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LoginAttackDefender(private val kdanCloudPreferencesRepository: KdanCloudPreferencesRepository) {

    private val queue: StateFlow<List<Long>> = kdanCloudPreferencesRepository.loginRecord.stateIn(
        CoroutineScope(Dispatchers.Default),
        SharingStarted.Eagerly,
        listOf()
    )

    suspend fun tryDelayWhenClickLogin() {
        val now = System.currentTimeMillis()
        val updatedQueue = queue.value.toMutableList()
        updatedQueue.add(now)
        // Keep only the newest records by dropping the oldest ones
        while (updatedQueue.size > SIZE) {
            updatedQueue.removeAt(0)
        }

        val duration = Config.LOGIN_ATTACK_DURATION_THRESHOLD
        // This counts only the timestamps strictly newer than now minus the window.
        val count = updatedQueue.filter { it > now - duration }.size
        val negativeCount = count - Config.LOGIN_ATTACK_COUNT_THRESHOLD
        // For example, with a count threshold of 5 and 7 recent clicks, k is 2. At or below the
        // threshold, k is 0.
        val k = negativeCount.coerceAtLeast(0)

        // The list is saved before the delay, so the click stays recorded even if the caller is
        // cancelled while waiting.
        kdanCloudPreferencesRepository.setLoginRecord(updatedQueue)

        Config.LOGIN_ATTACK_DELAY_FORMULA.invoke(k)
            .toLong()
            .let { delay(it) }
    }

    companion object {
        private const val SIZE = 50
    }
}
