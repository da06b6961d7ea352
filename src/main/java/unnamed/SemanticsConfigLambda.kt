package unnamed

/**
 * SemanticsConfigLambda — applies [SemanticsHelper.applySemantics] to the given receiver.
 */
object SemanticsConfigLambda : (ValueSetter) -> Unit {

    /**
     * Stateless, so the single object instance is shared by every caller.
     */
    override fun invoke(receiver: ValueSetter) {
        SemanticsHelper.applySemantics(receiver)
    }
}
