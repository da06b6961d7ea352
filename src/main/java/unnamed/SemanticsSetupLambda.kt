/*
 * Applies flags with 0, then merge settings, to the given ValueSetter.
 */
package unnamed

class SemanticsSetupLambda : Function1<ValueSetter, Unit> {
    override operator fun invoke(receiver: ValueSetter) {
        SemanticsHelper.applyFlags(receiver, 0)
        SemanticsMergeHelper.applyMerge(receiver)
    }
}
