/*
 * Parses yyyy-MM-dd strings into Date and formats Date as dd MMM yyyy, both with US locale month
 * names.
 */
package com.norvotec

import com.melnolor.common.errors.Errors
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    private val ddMMMyyyyFormatter = SimpleDateFormat("dd MMM yyyy", Locale.US)

    private val apiFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Unparseable text is reported through Errors._recordError with the input in the message, and
     * the method returns null.
     */
    fun parse(apiFormat: String): Date? {
        return try {
            apiFormatter.parse(apiFormat)
        } catch (e: ParseException) {
            Errors._recordError(Throwable("Unable to parse $apiFormat", e))
            null
        }
    }

    /**
     * A null date gives null.
     */
    fun ddMMMyyyy(date: Date?): String? {
        return date?.run { ddMMMyyyyFormatter.format(date) }
    }
}
