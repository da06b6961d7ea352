/*
 * Runs against a composition to drop a scope's stale observations. It acts only while the scope
 * still carries the same token and the map is still the scope's tracked one. It walks the hash
 * map's metadata in groups of eight slots. For each occupied entry whose stored token differs, it
 * removes the scope from that instance's observations, clears derived-state bookkeeping and
 * deletes the entry.
 */
package unnamed

/**
 * Removes the tracked instances whose token differs from [token].
 */
internal class MapKeyFilter(
    private val scope: ScopeRecord,
    private val token: Int,
    private val instances: IntValueMap<Any?>,
) : Function1<UiComposition, Unit> {
    override operator fun invoke(composition: UiComposition) {
        // If the scope's token has moved on, this callback is stale and does nothing.
        if (scope.currentToken == token) {
            if (instances == scope.trackedInstances && composition is UiCompositionImpl) {
                val metadata = instances.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Each metadata byte below 0x80 marks an occupied slot; skip groups with none.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Groups before lastIndex scan all 8 slots. At group == lastIndex,
                            // inv(0) = -1 and -1 ushr 31 = 1, so only 7 are scanned and the loop
                            // ends.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Entry index is group * 8 + slot; for example, group 2, slot
                                    // 3 gives 19.
                                    val index = (group shl 3) + slot
                                    val instance = instances.keys[index]
                                    val shouldRemove = instances.values[index] != token
                                    if (shouldRemove) {
                                        composition.observations.remove(instance, scope)
                                        if (instance is DerivedValue) {
                                            // Derived-state tracking for the instance is dropped
                                            // only when no remaining observation refers to it.
                                            if (!(composition.observations.map as ObjectSet).contains(instance)) {
                                                composition.derivedStates.removeScope(instance)
                                            }
                                            val dependencies = scope.trackedDependencies
                                            if (dependencies != null) {
                                                dependencies.remove(instance)
                                            }
                                        }
                                    }
                                    if (shouldRemove) {
                                        instances.removeValueAt(index)
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }
        }
    }
}
