/*
 * Event record whose type is fixed to "$groupidentify".
 */
package unnamed;

public final class GroupIdentifyEvent extends EventRecord2 {
    public final String eventType;

    public GroupIdentifyEvent() {
        this.eventType = "$groupidentify";
    }

    @Override // unnamed.EventRecord2
    public final String getEventType() {
        return this.eventType;
    }

    @Override // unnamed.EventRecord2
    public final boolean hasIdentity() {
        // True only when both properties and attributes are set; if either is null, the result is
        // false.
        return (this.properties == null || this.attributes == null) ? false : true;
    }
}
