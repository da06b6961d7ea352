/*
 * Models the global mutable snapshot. It hands out nested read-only or mutable snapshots and can
 * advance itself, but apply and applyAndCheck are unsupported. Its write observer is built once
 * from globalWriteObservers at construction. Ids for nested snapshots come from nextSnapshotId
 * under the shared lock.
 */
package unnamed

public class GlobalSnapshot(
    id: Int,
    invalid: ImmutableIntSet
) : MutableSnapshot(
        id,
        invalid,
        null,
        synchronized(lock) {
            // A single write observer is used as is; several are combined into one that calls each in turn
            globalWriteObservers.let { observers ->
                observers.singleOrNull() ?: { state: Any ->
                    for (index in 0 until observers.size) {
                        observers[index](state)
                    }
                }
            }
        }
    ) {
    override val root: SnapshotRoot
        get() = error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot =
        takeNewSnapshot(NewSnapshotBlock { invalid: ImmutableIntSet ->
            val id = synchronized(lock) { nextSnapshotId++ }
            MutableSnapshot(id, invalid, readObserver, writeObserver)
        }) as MutableSnapshot

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        takeNewSnapshot(NewSnapshotBlock { invalid: ImmutableIntSet ->
            val id = synchronized(lock) { nextSnapshotId++ }
            ReadonlySnapshot(id, invalid, readObserver)
        })

    override fun dispose() {
        synchronized(lock) {
            // Setting id to -1 makes a later dispose a no-op, so the id is released at most once.
            if (id >= 0) {
                releaseSnapshotId(id)
                id = -1
            }
        }
    }

    override fun apply() {
        unsupported()
    }

    override fun applyAndCheck() {
        unsupported()
    }

    override fun advanceGlobalSnapshot() {
        advance()
    }
}
