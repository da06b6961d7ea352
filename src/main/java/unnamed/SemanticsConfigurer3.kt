/*
 * Semantics block that passes its receiver scope directly to SemanticsHelper2.configure.
 */
package unnamed

class SemanticsConfigurer3 : (SemanticsScope) -> Unit {
    override fun invoke(receiver: SemanticsScope) {
        SemanticsHelper2.configure(receiver)
    }
}
