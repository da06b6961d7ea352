/*
 * Gives a semantics scope the Button role, then applies SemanticsHelper2's button semantics.
 */
package unnamed

class SemanticsConfigurer2 : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setRole(scope, Role.Button)
        SemanticsHelper2.applyButtonSemantics(scope)
    }
}
