/*
 * Reads and writes simple values in one private SharedPreferences file named pn_sp, fetched afresh
 * on every call. Each getter returns the caller's default when the key is absent. Each setter
 * writes through apply, which updates memory at once and saves to disk in the background.
 */
package com.briribex.android.podsnote.util

import android.content.Context

object SpUtil {
    private const val SP_NAME = "pn_sp"


    fun containsKey(context: Context, keyName: String): Boolean {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.contains(keyName)
    }

    /**
     * Reading a key that was stored under another type, such as an int, makes SharedPreferences
     * throw ClassCastException rather than return the default.
     */
    fun getBoolean(context: Context, keyName: String, defaultValue: Boolean): Boolean {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getBoolean(keyName, defaultValue)
    }

    fun putBoolean(context: Context, keyName: String, value: Boolean) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit().putBoolean(keyName, value).apply()
    }

    fun getInt(context: Context, keyName: String, defaultValue: Int): Int {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getInt(keyName, defaultValue)
    }

    fun putInt(context: Context, keyName: String, value: Int) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit().putInt(keyName, value).apply()
    }

    fun getLong(context: Context, keyName: String, defaultValue: Long): Long {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getLong(keyName, defaultValue)
    }

    fun putLong(context: Context, keyName: String, value: Long) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit().putLong(keyName, value).apply()
    }

    fun getString(context: Context, keyName: String, defaultValue: String): String {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // The ?: "" turns a null from the platform call into an empty string, which keeps the
        // return type non-null.
        return sp.getString(keyName, defaultValue) ?: ""
    }

    fun putString(context: Context, keyName: String, value: String) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.edit().putString(keyName, value).apply()
    }
}
