/*
 * Holds a mutable timestamp, count and payload tied to an owner that must not be null.
 */
package unnamed;

public final class RecordHolder {
    public long timestamp;
    public int count;
    public Object payload;
    public final RecordOwner owner;

    public RecordHolder(RecordOwner owner) {
        owner.getClass();
        this.owner = owner;
    }
}
