package unnamed

/**
 * Applied unconditionally, so every node using this block carries the flag key.
 */
object SignalResetAction : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        // Marks the node with a unit-valued semantics key
        semantics.set(SemanticsKeyHolder.flagKey, Unit)
    }
}
