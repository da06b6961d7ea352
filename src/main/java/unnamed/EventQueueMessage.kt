/*
 * Pairs an event record with a foreground flag, with value equality over both fields so equal
 * pairs compare and hash alike.
 */
package unnamed

class EventQueueMessage(val event: EventRecord2, val inForeground: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventQueueMessage) {
            return false
        }
        if (event != other.event || inForeground != other.inForeground) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, an event hash of 2 in the foreground gives 2 * 31 + 1 = 63, and 62 in the
        // background.
        val hashCode = event.hashCode() * 31
        return hashCode + if (inForeground) 1 else 0
    }

    override fun toString(): String {
        return "EventQueueMessage(event=" + event + ", inForeground=" + inForeground + ')'
    }
}
