package unnamed

import kotlin.Unit

class RecomposeScopeImpl(
    owner: WrappedCompositionHolder?
) : ScopeOwner {
    var owner: Composition? = owner

    /**
     * Packed state bits of this scope.
     */
    var flags = 0

    var anchor: LocationInfo? = null
    var content: ((Composer, Int) -> Unit)? = null
    var currentToken = 0
    var observedValues: SwissHashSet<Any>? = null
    var derivedObservers: ScatterMap<DerivedState<*>, Any>? = null

    val isValid: Boolean
        get() {
            // A released scope is never valid, because release() clears owner.
            return owner != null && anchor?.isValid == true
        }

    /**
     * Asks the owner to invalidate this scope for [instance]; a missing owner or result counts as ignored.
     */
    fun invalidateForResult(instance: Any?): PrefetchStatus {
        val owner = owner
        if (owner != null) {
            val result = owner.invalidate(this, instance)
            if (result != null) {
                return result
            }
        }
        return PrefetchStatus.IGNORED
    }

    /**
     * Tells the owner this scope is released, then detaches it and drops its observations.
     */
    fun release() {
        owner?.onScopeReleased()
        // The owner is notified before it is cleared; swapping these lines would skip the
        // notification, since owner?. would then see null.
        owner = null
        observedValues = null
        derivedObservers = null
    }

    fun setForcedRecompose(value: Boolean) {
        val newFlags = if (value) {
            flags or ForcedFlag
        } else {
            // Clearing uses the inverted mask, so the other packed bits in flags stay as they
            // were.
            flags and ForcedFlag.inv()
        }
        flags = newFlags
    }

    override fun invalidate() {
        owner?.invalidate(this, null)
    }

    companion object {
        private const val ForcedFlag = 0b10_00_00

        /**
         * Returns true when the current value of [derivedState] is not equivalent to the value
         * recorded for it in [observed].
         */
        fun derivedStateChanged(
            derivedState: DerivedState<Any?>,
            observed: ScatterMap<DerivedState<*>, Any>
        ): Boolean {
            var policy = derivedState.policy
            if (policy == null) {
                // A state with no policy of its own falls back to structural equality; the shared
                // policy is initialised before it is read.
                EqualityPolicies.ensureInitialized()
                policy = StructuralEquality.policy
            }
            // A derived state with no recorded entry is compared against null.
            return !policy.equivalent(derivedState.currentRecord.currentValue, observed[derivedState])
        }

        /**
         * Hands every scope stored in the first slot of the anchored groups over to [newOwner].
         */
        fun adoptAnchoredScopes(
            writer: SlotWriter,
            anchors: List<LocationInfo>,
            newOwner: Composition?,
        ) {
            if (anchors.isNotEmpty()) {
                val size = anchors.size
                for (i in 0 until size) {
                    val groupIndex = writer.anchorIndex(anchors[i])
                    // The group's data runs from this slot index up to the data index of the next
                    // group.
                    val slotIndex = writer.slotIndex(writer.groupIndexToAddress(groupIndex), writer.groups)
                    val groups = writer.groups
                    // A group with an empty data range yields Composer.Empty, which fails the cast
                    // below, so that group is skipped.
                    val slot = if (slotIndex < writer.dataIndex(writer.groupIndexToAddress(groupIndex + 1), groups)) {
                        writer.slots[writer.dataIndexToDataAddress(slotIndex)]
                    } else {
                        Composer.Empty
                    }
                    val scope = slot as? RecomposeScopeImpl
                    if (scope != null) {
                        scope.owner = newOwner
                    }
                }
            }
        }
    }
}
