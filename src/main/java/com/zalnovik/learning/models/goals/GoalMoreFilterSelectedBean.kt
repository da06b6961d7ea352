package com.zalnovik.learning.models.goals

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The goal list filter chosen on the filter sheet: period (position and dates in userDateFormat),
 * the two check boxes, and whether it differs from the default filter.
 */
@Parcelize
data class GoalMoreFilterSelectedBean(
    val selectedPeriodPos: Int,
    val startDate: String,
    val endDate: String,
    val displayCancelled: Boolean,
    val hideCompleted: Boolean,
    val isFilterModified: Boolean,
    val userDateFormat: String?,
    val requestKey: String = "",
    val requestCode: String = ""
) : Parcelable {
    /** The list's sort (the sort chooser's choice): order 1 ascending, 2 descending, by this column. */
    @IgnoredOnParcel
    var sortOrderStr: Int = 1

    @IgnoredOnParcel
    var sortColumnStr: String = "title"
}
