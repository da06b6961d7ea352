/*
 * Sets a sheet's accessibility actions. Dismiss is always added, calls onDismiss and reports the
 * action handled. Expand is added only for a partially expanded sheet. Otherwise collapse is
 * added, but only when a partially-expanded anchor exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SheetContentConfigurer(
    val viewModel: SheetState,
    val dismissLabel: String,
    val expandLabel: String,
    val collapseLabel: String,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope
) : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) = with(semanticsScope) {
        set(SemanticsActions.Dismiss, AccessibilityAction(dismissLabel) {
            onDismiss()
            true
        })
        // A fully expanded sheet with a partial anchor gets collapse, and one without that anchor
        // gets neither action.
        if (viewModel.anchoredState.currentValue == SheetValue.PartiallyExpanded) {
            set(
                SemanticsActions.Expand,
                AccessibilityAction(expandLabel, ExpandSheetAction(viewModel, scope, viewModel))
            )
        } else if (viewModel.anchoredState.anchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
            set(
                SemanticsActions.Collapse,
                AccessibilityAction(collapseLabel, CollapseSheetAction(viewModel, scope))
            )
        }
    }
}
