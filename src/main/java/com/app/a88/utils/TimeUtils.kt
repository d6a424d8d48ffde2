/*
 * Turns a date string into epoch milliseconds using the default locale and time zone.
 */
package com.app.a88.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    fun dateStringToMillis(dateStr: String, pattern: String = "yyyy-MM-dd"): Long {
        return try {
            val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            val date: Date? = dateFormat.parse(dateStr)
            // An unparseable date, or any exception, gives 0.
            date?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
