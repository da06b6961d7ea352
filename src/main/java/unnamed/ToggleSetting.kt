/*
 * A semantics node for a two-state control that reports On or Off from enabled, and whose toggle
 * action calls onChanged with the inverse.
 */
package unnamed

internal class ToggleSetting(
    enabled: Boolean,
    descriptionId: EventHandler,
    parent: NoIndicationSource,
    clickEnabled: Boolean,
    type: ControlType,
    onChanged: (Boolean) -> Unit,
) : CallbackHost2(descriptionId, parent, clickEnabled, null, type, { onChanged(!enabled) }) {
    // This is mutable, so the reported state can change after construction; applyState reads it on
    // every call.
    var enabled: Boolean = enabled

    var onChanged: (Boolean) -> Unit = onChanged

    @Override
    override fun applyState(scope: SemanticsScope) {
        (if (enabled) ToggleState.On else ToggleState.Off).let { scope.set(SemanticsHelper.toggleableState, it) }
    }

    // flips the current state using the latest callback
    val toggleAction: () -> Unit = { this.onChanged(!this.enabled) }

}
