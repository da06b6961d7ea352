/*
 * Sets traversal on the semantics receiver to 0, then clears its semantics.
 */
package unnamed

class SemanticsConfigurator4 : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsHelper.setTraversal(receiver, 0)
        SemanticsClearing.clear(receiver)
    }
}
