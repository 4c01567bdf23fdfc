package com.midavo.voicechat.helper

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats the server's dates ("2024-05-01T10:20:30.000000Z" or "2024-05-01 10:20:30", UTC) in
 * the device's time zone. A date that doesn't parse is shown as it came, null as "".
 */
object DateHelper {
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    private fun parse(date: String?): Date? {
        date ?: return null
        patterns.forEach { pattern ->
            try {
                return SimpleDateFormat(pattern, Locale.ENGLISH)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    private fun format(date: String?, pattern: (Date) -> String): String =
        parse(date)?.let { SimpleDateFormat(pattern(it), Locale.ENGLISH).format(it) } ?: date ?: ""

    /** The time for today's dates, the day otherwise (inbox rows). */
    fun formatLastDate(date: String?): String =
        format(date) { if (DateUtils.isToday(it.time)) "HH:mm" else "yyyy/MM/dd" }

    fun formatDateAndTime(date: String?): String = format(date) { "yyyy/MM/dd HH:mm" }

    fun formatDate(date: String?): String = format(date) { "yyyy/MM/dd" }
}
