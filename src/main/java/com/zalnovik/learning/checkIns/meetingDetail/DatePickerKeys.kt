package com.zalnovik.learning.checkIns.meetingDetail

/**
 * The keys of the pickers' answers (fragment results) the meeting form reads.
 */
object DatePickerKeys {
    /** The caller's request code for the meeting form. */
    const val MeetingId = 1
    /** The selection sheet's one chosen item (SelectionModel.Item). */
    const val SingleSelectedItemExtra = "SINGLE_SELECTED_ITEM"
    /** The shared calendar's day, as text in the format it was given. */
    const val GenericDateSelectedExtra = "selectedDate"
    /** The shared calendar's additionalInfo (the DatePickerOption). */
    const val GenericDateSelectedRequestType = "GENERIC_DATE_REQUEST_EXTRA_INFO"
    /** The shared clock's time, as text in the format it was given. */
    const val GenericTimeSelectedExtra = "selectedTime"
    /** The shared clock's additionalInfo (the DatePickerOption). */
    const val GenericTimeSelectedRequestType = "GENERIC_TIME_REQUEST_EXTRA_INFO"
}
