/*
 * Lists the actions a meeting detail screen can trigger, including comment fetching.
 */
package unnamed

enum class MeetingDetailAction {
    EDIT_MEETING, MARK_COMPLETE_MEETING, REOPEN_MEETING, CANCEL_MEETING, DELETE_MEETING, RESTORE_CHECKIN, FETCHING_COMMENTS
}
