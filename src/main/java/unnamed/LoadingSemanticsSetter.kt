/*
 * Marks a semantics scope with the test tag "loading" through SemanticsHelper.
 */
package unnamed

class LoadingSemanticsSetter : (ValueSetter) -> Unit {

    override fun invoke(scope: ValueSetter) {
        SemanticsHelper.setTestTag(scope, "loading")
    }
}
