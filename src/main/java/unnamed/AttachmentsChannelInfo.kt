/*
 * Has no state: every instance equals every other, all share one constant hash code, and toString
 * prints a fixed channel name and id.
 */
package unnamed

// Notification channel "Attachments" with id "1000"
class AttachmentsChannelInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AttachmentsChannelInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return -1268252977
    }

    override fun toString(): String {
        return "CsodNotificationChannelInfo(channelName=Attachments, channelId=1000)"
    }
}
