/*
 * Wraps a snapshot-creating function so that each snapshot it creates has its id added to the
 * global open snapshots set, under the global lock.
 */
package unnamed

class LambdaInterceptor(
    val delegate: (ImmutableIntSet) -> Any?
): (ImmutableIntSet) -> NestedSnapshotBase {
    override fun invoke(
        invalid: ImmutableIntSet
    ): NestedSnapshotBase {
        // The delegate's result must be a NestedSnapshotBase, or the cast throws.
        val snapshot = delegate.invoke(invalid) as NestedSnapshotBase

        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.add(snapshot.snapshotId())
        }

        return snapshot
    }
}
