/*
 * Semantics callback that writes the given content description onto the scope through
 * SemanticsHelper.
 */
package unnamed

class SemanticsTagSetter(val contentDescription: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setContentDescription(scope, contentDescription)
    }
}
