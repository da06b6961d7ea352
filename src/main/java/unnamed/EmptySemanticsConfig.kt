/*
 * A semantics callback that does nothing with the receiver it gets.
 */
package unnamed

class EmptySemanticsConfig : (yR2) -> Unit {
    override fun invoke(semantics: yR2) {
    }
}
