/*
 * Holds a conversation id, the current meeting id with its date, and a list of meeting id/date
 * pairs.
 */
package unnamed

import java.util.Date

data class PersonalNoteListMetaData(
    val conversationId: String,
    val currentMeetingIdDate: Pair<String, Date>,
    val meetingIdDateList: List<Pair<String, Date>>
){
    constructor(): this(
        conversationId = "",
        currentMeetingIdDate = Pair("", Date()),
        meetingIdDateList = emptyList()
    )
}
