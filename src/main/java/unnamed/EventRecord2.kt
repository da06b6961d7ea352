/*
 * Plain mutable holder for one event; every property is open for subclasses to override, and
 * nearly all start as null, so readers must handle missing values.
 */
package unnamed

/**
 * Event record with identifiers, timing, location, descriptive fields and property maps.
 */
open class EventRecord2 {
    open var eventId: String? = null
    open var eventKey: String? = null
    open var startTime: Long? = null
    open var endTime: Long? = null
    open var createdTime: Long? = null
    open var location: String? = null
    open var latitude: Double? = null
    open var longitude: Double? = null
    open var organizer: String? = null
    open var category: String? = null
    open var status: String? = null
    open var timeZone: String? = null
    open var url: String? = null
    open var imageUrl: String? = null
    open var ownerName: String? = null
    open var contactEmail: String? = null
    open var department: String? = null
    open var region: String? = null
    open var language: String? = null
    open var notes: String? = null
    open var code: String? = null
    open var provider: String? = null
    open var source: String? = null
    open var sourceLabel: String? = null
    open var channel: String? = null
    open var reference: String? = null
    open var title: String? = null
    open var subtitle: String? = null
    open var summary: String? = null
    open var details: EventDetails? = null
    open var metadata: EventMetadata? = null
    open var amount: Double? = null
    open var total: Double? = null
    open var count: Int? = null
    open var itemId: String? = null
    open var itemType: String? = null
    open var partner: String? = null
    /**
     * Starts at 0 rather than null, so it is never missing, and nothing in this class changes it.
     */
    open var retryCount: Int = 0
    /**
     * Has no default, so reading it before assignment throws UninitializedPropertyAccessException,
     * unlike every other property here.
     */
    open lateinit var eventType: String
    /**
     * The four maps are nullable and hold nullable values, so an absent map and a key mapped to
     * null are separate cases.
     */
    open var properties: Map<String, Any?>? = null
    open var attributes: Map<String, Any?>? = null
    open var tags: Map<String, Any?>? = null
    open var extras: Map<String, Any?>? = null

    // True when at least one of the two identifiers is set.
    open fun hasIdentity(): Boolean = eventId != null || eventKey != null;
}
