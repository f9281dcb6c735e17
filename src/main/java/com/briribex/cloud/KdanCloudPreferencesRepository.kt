/*
 * Keeps two string sets in a Preferences DataStore and exposes them as StateFlows that start
 * collecting as soon as the repository is created. The combined flow turns read IOExceptions into
 * empty preferences and rethrows any other error. It then builds one KdanCloudPreferences value,
 * and the login and EDM flows each take one field from it. The write methods edit the store, and
 * the flows then emit the new contents.
 */
package com.briribex.cloud

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.io.IOException

class KdanCloudPreferencesRepository(private val kdancloudDataStore: DataStore<Preferences>) {

    val kdanCloudPreferences = kdancloudDataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }.map { preferences ->
            val loginRecord = preferences[Key.LOGIN_RECORD] ?: emptySet()
            // Entries that do not parse as Long are dropped, and the rest are sorted from largest
            // to smallest, so {"5","x","12"} becomes [12, 5].
            val longSet = loginRecord.mapNotNull { it.toLongOrNull() }.sortedByDescending { it }
            val showEdmRecord = preferences[Key.SHOW_EDM_RECORD] ?: emptySet()
            KdanCloudPreferences(longSet, showEdmRecord)
        }.stateIn(
            scope = CoroutineScope(Dispatchers.Unconfined),
            started = SharingStarted.Eagerly,
            initialValue = KdanCloudPreferences()
        )

    val loginRecord = kdanCloudPreferences.map { it.loginRecord }.stateIn(
        scope = CoroutineScope(Dispatchers.Unconfined),
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    val edmRecord = kdanCloudPreferences.map { it.showEdmRecord }.stateIn(
        scope = CoroutineScope(Dispatchers.Unconfined),
        started = SharingStarted.Eagerly,
        initialValue = emptySet()
    )

    suspend fun setLoginRecord(value: List<Long>) {
        kdancloudDataStore.edit { preferences ->
            preferences[Key.LOGIN_RECORD] = value.map { it.toString() }.toSet()
        }
    }

    /**
     * Reads one snapshot straight from the store, without the flows' IOException fallback.
     */
    suspend fun getEdmRecord(): Set<String> {
        return kdancloudDataStore.data.first()[Key.SHOW_EDM_RECORD] ?: emptySet()
    }

    suspend fun putEdmRecord(account: String) {
        // An account that is already present returns without writing; otherwise the new set is
        // built from this cached flow value, not from the preferences passed into edit.
        val record = edmRecord.value
        if (record.contains(account)) return
        kdancloudDataStore.edit { preferences ->
            val newRecord = record.toMutableSet().apply {
                add(account)
            }
            preferences[Key.SHOW_EDM_RECORD] = newRecord
        }
    }

    @Suppress("ktlint:standard:property-naming")
    private object Key {
        val LOGIN_RECORD = stringSetPreferencesKey("login_record")
        val SHOW_EDM_RECORD = stringSetPreferencesKey("edm_record")
    }
}
