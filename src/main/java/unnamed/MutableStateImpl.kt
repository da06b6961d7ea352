/*
 * Holds one observable value as a chain of snapshot records, read and written through
 * SnapshotGlobals so that each snapshot sees its own version. A write is compared with
 * equalityTester and skipped when equivalent. Otherwise the record writable in the current
 * snapshot is updated under the global lock, and the write is reported afterwards.
 */
package unnamed

open class MutableStateImpl<T>(
    value: T,
    private val equalityTester: EqualityTester<T>
) : SnapshotStateBase(), LongStateHolder<T> {

    override fun component(): EqualityTester<T> = equalityTester

    /**
     * When a thread snapshot is active at construction, a second record with snapshotId 1 is
     * chained behind the first, and both hold the initial value.
     */
    private var record: ValueRecord<T> = ValueRecord(value).also {
        if (SnapshotGlobals.threadSnapshot.get() != null) {
            it.next = ValueRecord(value).apply { snapshotId = 1 }
        }
    }

    override val firstRecord: StateRecord
        get() = record

    @Suppress("UNCHECKED_CAST")
    override fun anon(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val previousRecord = previous as ValueRecord<T>
        val currentRecord = current as ValueRecord<T>
        val appliedRecord = applied as ValueRecord<T>
        // Merges concurrent changes only when the current and applied values are equivalent,
        // returning current; differing values give null.
        return if (!equalityTester.equivalent(currentRecord.value, appliedRecord.value)) null else current
    }

    override var value: T
        get() = SnapshotGlobals.readable(record, this).value
        set(value) {
            val current = SnapshotGlobals.current(record)
            if (!equalityTester.equivalent(current.value, value)) {
                val previous = record
                val snapshot = synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.currentSnapshot().also { snapshot ->
                        @Suppress("UNCHECKED_CAST")
                        (SnapshotGlobals.overwritableRecord(
                            previous,
                            this,
                            snapshot,
                            current
                        ) as ValueRecord<T>).value = value
                    }
                }
                // Called after the lock is released, once for each write that changed the value.
                SnapshotGlobals.notifyWrite(snapshot, this)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun anon(value: StateRecord) {
        record = value as ValueRecord<T>
    }

    override fun toString(): String =
        "MutableState(value=${SnapshotGlobals.current(record).value})@${hashCode()}"

    class ValueRecord<T>(var value: T) : StateRecord() {
        override fun assign(value: StateRecord) {
            @Suppress("UNCHECKED_CAST")
            this.value = (value as ValueRecord<T>).value
        }

        override fun create(): StateRecord = ValueRecord(value)
    }
}
