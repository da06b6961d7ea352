/*
 * Composable that builds the modifier chain for a scrollable, selection-driven list and passes it,
 * with a lambda for the list body, to wrapContent. It compares the packed selection with the copy
 * saved in the scroll state to choose the offset to scroll toward, then saves the current
 * selection for the next composition. The scroll modifier follows the orientation and is combined
 * with the start, end, top and bottom modifiers and layoutSpec.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda

class ScrollableListContent(
    private val layoutState: SelectionDropdownContentState,
    private val style: ItemStyle,
    private val spacing: Int,
    private val itemCount: Int,
    private val scrollState: ScrollPositionState,
    private val listState: ToolbarProvider,
    private val transformation: TextTransform,
    private val startModifier: Modifier,
    private val endModifier: Modifier,
    private val topModifier: Modifier,
    private val bottomModifier: Modifier,
    private val layoutSpec: TintColorUpdater,
    private val contentPadding: ContentPadding,
    private val reverseLayout: Boolean,
    private val itemContent: Function1<*, *>,
    private val lazyItems: ItemProviderHolder,
    private val itemKeys: KeyProvider
) {

    @Composable
    operator fun invoke() {
        val paddedModifier =
            androidx.compose.foundation.layout.f.g(Modifier, layoutState.mainAxisMin.value.value, 0f, 2)
        val spacingModifier =
            androidx.compose.ui.c.a(
                paddedModifier,
                InspectorDefaults.noInfo,
                ItemSpacingComposable(spacing, itemCount, style)
            )
        // Remembered per layoutState, so the same instance survives recompositions until the state
        // object changes.
        val BeyondBoundsModifier =
            remember(layoutState) {
                BeyondBounds(layoutState)
            }
        val axis = scrollState.orientation.value
        val selection = listState.selection
        val previousSelection = scrollState.previousSelection
        // Follow the selection edge that moved; if neither moved, use the lower bound
        var offset = (selection shr 32).toInt()
        // The selection packs two ints into a Long, upper half first. For example, upper 5 and
        // lower 9 against a previous 5 and 3: the upper half is unchanged, so the lower 9 is used.
        if (offset == (previousSelection shr 32).toInt()) {
            offset = (selection and 0xffffffffL).toInt()
            if (offset == (previousSelection and 0xffffffffL).toInt()) {
                offset = PackedRange.min(selection)
            }
        }
        // Must come after both comparisons; writing it earlier would make every comparison see no
        // change.
        scrollState.previousSelection = listState.selection
        val transformed = transformText(transformation, listState.text)
        // Both axes take the same inputs; only the modifier type differs.
        val layoutDirection =
            when (axis) {
                ScrollAxis.Vertical -> VerticalScrollModifier(
                    scrollState,
                    offset,
                    transformed,
                    BeyondBoundsModifier
                )
                ScrollAxis.Horizontal -> HorizontalScrollModifier(
                    scrollState,
                    offset,
                    transformed,
                    BeyondBoundsModifier
                )
            }
        // Chain order matters in Compose because each link wraps those after it, so the scroll
        // modifier sits inside the clipped spacing modifier and outside the start and end
        // modifiers.
        val modifier =
            androidx.compose.foundation.relocation.a.a(
                androidx.compose.ui.c.a(
                    ClipModifiers.clipContent(spacingModifier)
                        .then(layoutDirection)
                        .then(startModifier)
                        .then(endModifier),
                    InspectorDefaults.noInfo,
                    MeasuredLayoutLambda(style)
                )
                    .then(topModifier)
                    .then(bottomModifier),
                layoutSpec
            )

        wrapContent(
            modifier,
            composableLambda(currentComposer, -363167407, true, ListContent(contentPadding, layoutState, reverseLayout, itemContent, listState, lazyItems, itemKeys, itemCount))
        )
    }

}
