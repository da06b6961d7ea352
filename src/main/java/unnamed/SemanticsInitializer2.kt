/*
 * Semantics lambda that passes the given scope to SemanticsHelper2.applySemantics.
 */
package unnamed

class SemanticsInitializer2 : (SemanticsScope) -> Unit {

    override fun invoke(p1: SemanticsScope) {
        SemanticsHelper2.applySemantics(p1)
    }
}
