/*
 * Mutable record tying a fixed ComponentLookup to a payload, a retry count, a priority and a
 * timestampMillis value.
 */
package unnamed;

public final class PendingEvent {
    public Object payload;
    public final ComponentLookup learningObject;
    public int retryCount;
    public int priority;
    public long timestampMillis;

    public PendingEvent(ComponentLookup learningObject) {
        this.learningObject = learningObject;
    }
}
