/*
 * Builds button color sets from the current color scheme and draws a sized, hoverable, colored
 * Spacer whose width reacts to interaction events. Scheme defaults are computed once per
 * ColorScheme2 and cached on it, and the composable overload lets callers override two of the ten
 * slots. SelectedFilterRow launches ActionCollectTask, whose collector keeps a remembered list of
 * open actions, and it halves the drawn width while that list is not empty.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector

object TextStyles2 {
    /**
     * Touches SliderDefaults.defaultSize and StyleDefaults.create() once, when the object is first
     * used, before any of its members run.
     */
    init {
        SliderDefaults.defaultSize
        StyleDefaults.create()
    }

    // 16L marks a color that was left unset, so the default is taken instead
    @Composable
    @ReadOnlyComposable
    fun DefaultTextStyles(enabledColor: Long, enabledMutedColor: Long = AppColors.unspecified): ButtonColors {
        // Only enabledColor and enabledMutedColor come from the caller. The other eight slots test
        // AppColors.unspecified itself, so they take the scheme default whenever that value is
        // 16L.
        val unspecified = AppColors.unspecified
        // The scheme is read from composition, which is why this overload is composable while the
        // scheme overload is not.
        val defaults = DefaultTextStyles(LocalContentColor.localScheme.current)
        return ButtonColors(
            if (enabledColor != 16L) enabledColor else defaults.enabledColor,
            if (unspecified != 16L) unspecified else defaults.enabledAccentColor,
            if (unspecified != 16L) unspecified else defaults.enabledMarkColor,
            if (enabledMutedColor == 16L) defaults.enabledMutedColor else enabledMutedColor,
            if (unspecified != 16L) unspecified else defaults.enabledMutedAccentColor,
            if (unspecified != 16L) unspecified else defaults.disabledColor,
            if (unspecified != 16L) unspecified else defaults.disabledAccentColor,
            if (unspecified != 16L) unspecified else defaults.disabledMarkColor,
            if (unspecified != 16L) unspecified else defaults.disabledMutedColor,
            if (unspecified == 16L) defaults.disabledMutedAccentColor else unspecified
        )
    }

    fun DefaultTextStyles(scheme: ColorScheme2): ButtonColors {
        // Returns the colors cached on the scheme when present; the first call builds all ten and
        // stores them there.
        var dist: ButtonColors? = scheme.cachedButtonColors
        if (dist != null) return dist
        // The muted slots reuse the mark and accent tokens. Only the disabled base color is
        // composited over the scheme background, while the other disabled slots keep their reduced
        // alpha.
        val createDefaultTextStyles = ButtonColors(
            LocalContentColor.fromToken(scheme, SliderDefaults.enabledColorKey),
            LocalContentColor.fromToken(scheme, SliderDefaults.accentColorKey),
            LocalContentColor.fromToken(scheme, SliderDefaults.markColorKey),
            LocalContentColor.fromToken(scheme, SliderDefaults.markColorKey),
            LocalContentColor.fromToken(scheme, SliderDefaults.accentColorKey),
            ColorUtils2.compositeOver(
                AppColors.withAlpha(
                    SliderDefaults.disabledAlpha,
                    LocalContentColor.fromToken(
                        scheme,
                        SliderDefaults.disabledColorKey
                    )
                ), scheme.backgroundColor
            ),
            AppColors.withAlpha(
                SliderDefaults.disabledAccentAlpha,
                LocalContentColor.fromToken(
                    scheme,
                    SliderDefaults.disabledAccentColorKey
                )
            ),
            AppColors.withAlpha(
                SliderDefaults.disabledMarkAlpha,
                LocalContentColor.fromToken(
                    scheme,
                    SliderDefaults.disabledMarkColorKey
                )
            ),
            AppColors.withAlpha(
                SliderDefaults.disabledMarkAlpha,
                LocalContentColor.fromToken(
                    scheme,
                    SliderDefaults.disabledMarkColorKey
                )
            ),
            AppColors.withAlpha(
                SliderDefaults.disabledAccentAlpha,
                LocalContentColor.fromToken(
                    scheme,
                    SliderDefaults.disabledAccentColorKey
                )
            )
        )
        scheme.cachedButtonColors = createDefaultTextStyles
        return createDefaultTextStyles
    }

    @Composable
    fun SelectedFilterRow(
        handler: EventHandler,
        modifier: Modifier = Modifier,
        colors: ButtonColors,
        enabled: Boolean = true,
        size: Long = ContentComposables.defaultSize
    ) {
        // The open-action list is remembered, so it survives recomposition.
        val list = remember { EntryList<ActionRequest>() }
        // Keying the effect on handler restarts collection when the handler changes.
        LaunchedEffect(handler) { ActionCollectTask(handler, list).invoke() }
        // while any action is active the width is halved
        val currentSize = if (!list.isEmpty()) {
            // Size packs width as float bits in the high 32 bits and height in the low 32; for
            // example, a width of 40 and a height of 20 become 20 and 20 while an action is open.
            val width = PackedSize.width(size) / 2
            val height = PackedSize.height(size)
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        } else {
            size
        }
        // The background uses enabledColor or disabledColor according to enabled, drawn in the
        // shape resolved for SliderDefaults.shapeKey.
        Spacer(
            modifier
                .size(Dp(PackedSize.width(currentSize)), Dp(PackedSize.height(currentSize)))
                .hoverable(handler)
                .background(
                    if (enabled) colors.enabledColor else colors.disabledColor,
                    ThemeShapes.resolve(SliderDefaults.shapeKey)
                )
        )
    }

    /**
     * Runs as long as the effect lives and feeds every emitted event to an ActionCollector bound
     * to the same list.
     */
    class ActionCollectTask(
        private val handler: EventHandler,
        private val list: EntryList<ActionRequest>
    ) {
        suspend operator fun invoke() {
            handler.events().collect(ActionCollector(list))
        }

        class ActionCollector(
            private val list: EntryList<ActionRequest>
        ) : FlowCollector<ActionRequest> {
            /**
             * Begin and EntryAdd events add themselves, End and Abort remove their matching Begin,
             * and EntryRemove and EntryCancelRemove remove their entry. Any other event is
             * ignored, so the list holds only actions still open.
             */
            override suspend fun emit(value: ActionRequest) {
                val action: ActionRequest = value
                val isBegin = action is DelayedSpec.Begin
                val entries = list
                if (isBegin) {
                    entries.add(action)
                } else if (action is DelayedSpec.End) {
                    entries.remove(action.begin)
                } else if (action is DelayedSpec.Abort) {
                    entries.remove(action.begin)
                } else if (action is EntryAdd) {
                    entries.add(action)
                } else if (action is EntryRemove) {
                    entries.remove(action.entry)
                } else if (action is EntryCancelRemove) {
                    entries.remove(action.entry)
                }
            }
        }
    }
}
