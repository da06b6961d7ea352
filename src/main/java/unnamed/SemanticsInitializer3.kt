/*
 * Applies a fixed semantics setup: index zero first, then the mark call.
 */
package unnamed

internal class SemanticsInitializer3 : (ValueSetter) -> Unit {
    override fun invoke(semantics: ValueSetter) {
        SemanticsHelper.setIndex(semantics, 0)
        SemanticsHelper2.mark(semantics)
    }
}
