/*
 * Holds a Long as a snapshot-aware state. The value lives in LongStateRecord objects headed by
 * state. Reads go through the record that is readable in the current snapshot. A write changes a
 * record picked under the global lock and then reports the write. state must be set before any
 * read, write or toString, because each of them uses state!!.
 */
package unnamed

open class MutableLongState : StateObjectBase(), LongState, SnapshotMutableState<Long> {

    override val firstStateRecord: StateRecord?
        get() = state

    override fun prependStateRecord(record: StateRecord) {
        state = record as LongStateRecord
    }

    // Two writes merge only when they stored the same value.
    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? {
        val currentRecord = current as LongStateRecord
        val appliedRecord = applied as LongStateRecord
        if (currentRecord.value == appliedRecord.value) return current
        return null
    }

    override val policy: EqualityTester<Long>
        get() {
            EqualityPolicies.ensureInitialized()
            return StructuralEquality.INSTANCE
        }

    override var longValue: Long
        get() = SnapshotGlobals.readable(state!!, this).value
        set(value) {
            val current = SnapshotGlobals.current(state!!)
            // Writing an equal value is skipped, so no record is touched and no write is reported.
            if (current.value != value) {
                val record = state!!
                // The record is picked and changed inside the lock, and the write is reported only
                // after the lock is released.
                val snapshot = synchronized(SnapshotGlobals.lock) {
                    val writeSnapshot = SnapshotGlobals.currentSnapshot()
                    (SnapshotGlobals.overwritableRecord(record, this, writeSnapshot, current) as LongStateRecord).value = value
                    writeSnapshot
                }
                SnapshotGlobals.notifyWrite(snapshot, this)
            }
        }

    @JvmField
    var state: LongStateRecord? = null

    override fun toString(): String {
        val current = SnapshotGlobals.current(state!!)
        return "MutableLongState(value=${current.value})@${this.hashCode()}"
    }

    class LongStateRecord(var value: Long) : StateRecord() {

        /**
         * create makes a new record that starts from this record's value, and assign copies the
         * value from another record.
         */
        override fun create(): StateRecord {
            return LongStateRecord(value)
        }

        override fun assign(other: StateRecord) {
            value = (other as LongStateRecord).value
        }
    }
}
