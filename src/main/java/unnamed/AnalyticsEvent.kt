/*
 * Holds one analytics event: a required type name plus four optional maps of event, user, group
 * and group properties, with value equality over all five fields.
 */
package unnamed

class AnalyticsEvent(
    @JvmField
    val eventType: String,
    @JvmField
    val eventProperties: Map<String, Any>?,
    @JvmField
    val userProperties: Map<String, Any>?,
    @JvmField
    val groups: Map<String, Any>?,
    @JvmField
    val groupProperties: Map<String, Any>?
) {

    /**
     * Two events are equal only when every field matches by map equality, where a null map equals
     * only another null map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        if (eventType != other.eventType) return false
        if (eventProperties != other.eventProperties) return false
        if (userProperties != other.userProperties) return false
        if (groups != other.groups) return false
        if (groupProperties != other.groupProperties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, with a null map adding 0, so
        // equal events always hash alike.
        result = 31 * result + (eventProperties?.hashCode() ?: 0)
        result = 31 * result + (userProperties?.hashCode() ?: 0)
        result = 31 * result + (groups?.hashCode() ?: 0)
        result = 31 * result + (groupProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
    }
}
