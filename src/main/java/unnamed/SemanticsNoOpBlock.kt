package unnamed

/**
 * Holds no state, so every instance behaves the same way.
 */
class SemanticsNoOpBlock : (SemanticsScope) -> Unit {
    // The semantics block sets no properties
    override fun invoke(obj: SemanticsScope) {
    }

}
