package com.zalnovik.learning.checkIns.meetingDetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which of the meeting form's dates or times a picker is open for; handed to the shared calendar and
 * clock as their additionalInfo, which they hand back with the answer.
 */
@Parcelize
enum class DatePickerOption : Parcelable {
    StartDate,
    EndDate;

    companion object {
        fun fromInfo(info: Int): DatePickerOption = entries.getOrElse(info) { StartDate }
    }
}
