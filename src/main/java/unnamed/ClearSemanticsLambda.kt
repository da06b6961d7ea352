package unnamed

/**
 * Stateless, so every instance behaves the same and attaches nothing.
 */
class ClearSemanticsLambda : Function1<SemanticsScope, Unit> {
    override fun invoke(`$this$ClearSemantics`: SemanticsScope) {
        // Adds no semantics properties.
    }
}
