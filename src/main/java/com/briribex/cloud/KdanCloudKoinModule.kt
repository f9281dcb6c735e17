package com.briribex.cloud

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per file name; creating a second instance for the same name
 * would conflict.
 */
val Context.kdanCloudPreferenceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "kdanCloudPreference",
)
