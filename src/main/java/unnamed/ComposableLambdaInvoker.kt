/*
 * Holds every argument for one ViewStateUpdater.Content call, plus two change masks. When invoked
 * with a Composer, it makes that call with the stored values.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposableLambdaInvoker(
    @JvmField val state: NavigationState,
    @JvmField val onStateChange: (NavigationState) -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val colors: FieldColors,
    @JvmField val style: TextStyle,
    @JvmField val callback: Function1<Any?, Unit>,
    @JvmField val shape: ShapeSpec,
    @JvmField val typography: TypographySpec,
    @JvmField val enabled: Boolean,
    @JvmField val flags: Int,
    @JvmField val maxLines: Int,
    @JvmField val contentPadding: PaddingSpec,
    @JvmField val interactionSource: InteractionHandle,
    @JvmField val checked: Boolean,
    @JvmField val elevation: ElevationSpec,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags parameter is ignored and the stored masks are used instead. changed gets
     * its lowest bit set before going through ComposeUtils.updateChangedFlags, and changed1 passes
     * through as it is.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ViewStateUpdater.Content(
            state,
            onStateChange,
            modifier,
            colors,
            style,
            callback,
            shape,
            typography,
            enabled,
            flags,
            maxLines,
            contentPadding,
            interactionSource,
            checked,
            elevation,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            ComposeUtils.updateChangedFlags(changed1)
        )
    }
}
