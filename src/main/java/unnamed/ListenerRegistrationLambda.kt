/*
 * Fills a semantics receiver with accessibility actions for a carousel item. When the item is
 * expanded, it sets the expanded primary and secondary keys; otherwise it sets the collapsed pair.
 * Each action has a null label and wraps a different lambda class built from the same settings and
 * coroutine scope.
 */
package unnamed

import androidx.compose.ui.semantics.AccessibilityAction
import kotlinx.coroutines.CoroutineScope

/**
 * ListenerRegistrationLambda.kt
 *
 * Registers two accessibility actions on the receiver; which pair depends on [expanded].
 */
class ListenerRegistrationLambda(
    private val expanded: Boolean,
    private val settings: CarouselItemState,
    private val scope: CoroutineScope,
) : (ValueSetter) -> Unit {

    override fun invoke(receiver: ValueSetter) {
        // Exactly one branch runs, so one call gives a receiver either the expanded keys or the
        // collapsed keys, never both.
        if (expanded) {
            receiver.setValue(
                SemanticsActionKeys.expandedPrimaryAction,
                AccessibilityAction(null, ExpandedLaunchLambda(settings, scope))
            )
            receiver.setValue(
                SemanticsActionKeys.expandedSecondaryAction,
                AccessibilityAction(null, LaunchIfReady(settings, scope))
            )
        } else {
            receiver.setValue(
                SemanticsActionKeys.collapsedPrimaryAction,
                AccessibilityAction(null, LaunchOnCondition(settings, scope))
            )
            receiver.setValue(
                SemanticsActionKeys.collapsedSecondaryAction,
                AccessibilityAction(null, LaunchIfReadyLambda2(settings, scope))
            )
        }
    }
}
