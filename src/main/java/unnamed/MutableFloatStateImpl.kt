/*
 * Holds a snapshot-aware mutable float. Reads use the record readable in the current snapshot.
 * Writes get a writable record under the global lock, store the value there and then notify the
 * write. The record chain starts at state, which must be assigned through setFirstStateRecord
 * before any access.
 */
package unnamed

open class MutableFloatStateImpl : SnapshotStateBase(), FloatSink,
    LongStateHolder<Float> {
    lateinit var state: FloatStateRecord
    override val policy: EqualityTester<Float>
        get() {
            SnapshotPolicies.ensureInitialized()
            return StructuralEquality.DEFAULT_INSTANCE
        }

    override var floatValue: Float
        get() = (SnapshotGlobals.readable(state, this) as FloatStateRecord).value
        set(value) {
            val state = SnapshotGlobals.currentRecord(state) as FloatStateRecord
            // An equal value skips the write entirely, so no writable record is requested and no
            // write is notified.
            if (state.value != value) {
                val stateRecord = this.state
                val stateHolder = this
                val previous = state
                val snapshot = synchronized(SnapshotGlobals.lock) {
                    val snapshot = SnapshotGlobals.currentSnapshot()
                    val result = SnapshotGlobals.writableRecord(
                        stateRecord,
                        stateHolder,
                        snapshot,
                        previous
                    ) as FloatStateRecord
                    result.value = value
                    snapshot
                }
                // The write is notified outside the synchronized block, after the record already
                // holds the new value.
                SnapshotGlobals.notifyWrite(snapshot, stateHolder)
            }
        }

    override val firstStateRecord: StateRecord
        get() = state

    /**
     * Concurrent changes merge only when the current and applied records hold the same value;
     * otherwise the method returns null, giving no merged record.
     */
    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? =
        if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) current else null

    override fun setFirstStateRecord(value: StateRecord) {
        state = value as FloatStateRecord
    }

    override fun toString(): String =
        "MutableFloatState(value=${(SnapshotGlobals.currentRecord(state) as FloatStateRecord).value})@${hashCode()}"

    class FloatStateRecord(
        var value: Float
    ) : StateRecord() {
        override fun assignFrom(value: StateRecord) {
            this.value = (value as FloatStateRecord).value
        }

        override fun createRecord(): StateRecord = FloatStateRecord(value)
    }
}
