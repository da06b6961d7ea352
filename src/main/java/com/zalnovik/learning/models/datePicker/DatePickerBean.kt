/*
 * Parcelable holder for a date picker's starting day, month and year, plus theme colour, date
 * format and time zone.
 */
package com.zalnovik.learning.models.datePicker

import android.os.Parcelable
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/**
 * When no time zone is given, the device default is used.
 */
@Parcelize
data class DatePickerBean(
    val day: Int,
    val month: Int,
    val year: Int,
    val themeColor: Int,
    val userDateFormat: String,
    val timeZone: TimeZone = TimeZone.getDefault()
) : Parcelable
