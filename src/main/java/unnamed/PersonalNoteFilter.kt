package unnamed

import java.util.Date

/**
 * Each default Date() is taken when the object is constructed. Omitted dates therefore all default
 * to the creation moment.
 */
data class PersonalNoteFilter(
    val currentMeetingDate: Date = Date(),
    val fetchForCurrentMeeting: Boolean = false,
    val fromMeetingDate: Date = Date(),
    val toMeetingDate: Date = Date()
    ) {
    override fun toString(): String {
        return "PersonalNoteFilterInfo(currentMeetingDate=$currentMeetingDate, fetchForCurrentMeeting=$fetchForCurrentMeeting, fromMeetingDate=$fromMeetingDate, toMeetingDate=$toMeetingDate)"
    }

}
