/*
 * Approval actions, each paired with the fixed string held in value.
 */
package unnamed

enum class ApprovalAction(val value: String) {
    APPROVE("Approve"),
    DENY("Deny"),
    DEFER("Defer"),
    MARK_READ("MarkRead"),
    MARK_UNREAD("MarkUnread"),
    MARK_ALL_READ("MarkAllRead"),
    OPEN_DETAIL("openDetail")
}
