package com.app.a88.view

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * "zh" and "" are simplified Chinese, "en" English, "ko" Korean.
 */
object LanguageUtil {

    private fun getLocale(language: String): Locale {
        return when (language) {
            "en" -> Locale.ENGLISH
            "ko" -> Locale.KOREAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }

    /**
     * Returns a context whose configuration carries the language's locale, for
     * Activity.attachBaseContext.
     */
    fun attachBaseContext(context: Context, language: String): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(getLocale(language))
        return context.createConfigurationContext(configuration)
    }

    /**
     * Updates the locale of the context's resources in place.
     */
    @Suppress("DEPRECATION")
    fun changeAppLanguage(context: Context, language: String) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(getLocale(language))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
