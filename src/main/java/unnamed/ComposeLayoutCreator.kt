/*
 * A callable that asks the owner's layout factory for a layout at the scope's current size and
 * layout direction, then publishes it through the shared reference holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ComposeLayoutCreator(
    private val layoutHolder: Ref.ObjectRef<LayoutResult>,
    private val owner: LayoutOwner,
    private val measureScope: DelegatingDrawScope
) : () -> Unit {
    override fun invoke() {
        val nextResult = owner.layoutFactory.createLayout(
            measureScope.scope.size,
            measureScope.layoutDirection,
            this.measureScope
        )
        // Overwrites any earlier result, so callers read element after invoke returns.
        layoutHolder.element = nextResult
    }
}
