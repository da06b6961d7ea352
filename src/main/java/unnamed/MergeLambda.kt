/*
 * Merges a child accessibility action into its parent's, taking label and action separately from
 * the child when set; a child with only an action keeps the parent's label.
 */
package unnamed

internal object MergeLambda: Function2<AccessibilityAction<*>?, AccessibilityAction<*>, AccessibilityAction<*>> {
    override fun invoke(childValue: AccessibilityAction<*>?, parentValue: AccessibilityAction<*>): AccessibilityAction<*> {
        return AccessibilityAction(
            childValue?.label ?: parentValue.label,
            childValue?.action ?: parentValue.action
        )
    }
}
