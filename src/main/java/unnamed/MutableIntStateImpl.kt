/*
 * Snapshot-aware mutable Int state. Each value lives in an IntStateRecord chain headed by next.
 * Reads resolve the record visible to the current snapshot, and writes reuse or create a record
 * for that snapshot.
 */
package unnamed

open class MutableIntStateImpl :
    StateObjectImpl(),
    SnapshotMutableIntState,
    SnapshotMutableState<Int> {

    /**
     * Must be set through prependStateRecord before any read or write.
     */
    lateinit var next: IntStateRecord

    override val firstStateRecord: StateRecord
        get() = next

    override val policy: SnapshotMutationPolicy<Int>
        get() = structuralEqualityPolicy()

    override var intValue: Int
        get() = next.readable(this).value
        set(value) {
            val currentRecord = current(next)
            // Writes of an equal value are skipped, so they neither copy a record nor notify
            // observers.
            if (currentRecord.value != value) {
                val first = next
                val snapshot: Snapshot
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    overwritableRecord(first, this, snapshot, currentRecord).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    override fun prependStateRecord(record: StateRecord) {
        this.next = record as IntStateRecord
    }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? =
        if ((current as IntStateRecord).value == (applied as IntStateRecord).value) current else null

    override fun toString(): String = "MutableIntState(value=${current(next).value})@${hashCode()}"

    class IntStateRecord(var value: Int) : StateRecord() {
        override fun assign(value: StateRecord) {
            this.value = (value as IntStateRecord).value
        }

        override fun create(): StateRecord = IntStateRecord(value)
    }
}
