/*
 * Parcelable bundle of theme colors, a request code and a mutable list of dated meeting items,
 * with the chosen item held separately in selectedDate.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateFilterBean(
    val themeColor: Int,
    val themeLighterColor: Int?,
    val meetingDateList: MutableList<DateItem>,
    val requestCode: String,
    var selectedDate: DateItem? = null
) : Parcelable {

    /**
     * Selection is tracked both by each item's isSelected and by the parent's selectedDate, and
     * nothing here keeps the two in step.
     */
    @Parcelize
    data class DateItem(val meetingTitle: String, val meetingDate: Date, var isSelected: Boolean = false, var isCustomDate: Boolean = false) : Parcelable
}
