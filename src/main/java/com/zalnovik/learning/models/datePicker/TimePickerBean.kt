/*
 * Parcelable holder for a time picker's starting hours and minutes, clock mode, theme colour and
 * time format.
 */
package com.zalnovik.learning.models.datePicker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The format defaults to a 12-hour pattern with an AM/PM marker.
 */
@Parcelize
data class TimePickerBean(
	val hours : Int,
	val minutes : Int,
	val is24Hours : Boolean,
	val themeColor : Int,
	val userTimeFormat : String = "h:mm a"
) : Parcelable
