/*
 * A no-op placement lambda that ConstraintSizedLayoutPolicy passes to layout().
 */
package unnamed

object EmptyPlacementBlock : Function1<gq2.a, Unit> {
    // Places nothing.
    override fun invoke(scope: gq2.a) {
    }
}
