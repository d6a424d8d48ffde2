package com.app.a88.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings kept in one SharedPreferences file, named once by init in BaseApplication.
 */
object SharedHelper {

    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context, name: String) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * "" when no language was saved yet.
     */
    fun getSharedLanguage(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    /**
     * true when unset, so sound and video start on.
     */
    fun getSharedBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, true)
    }

    fun setShared(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setShared(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
