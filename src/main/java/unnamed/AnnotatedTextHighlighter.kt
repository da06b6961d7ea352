/*
 * Builds a base highlighted copy of an annotated text by applying each range's first style slot.
 * renderHighlights then places one clickable Box over each non-empty range. A click opens the
 * range's URL or runs its callback. Hover and press interactions are collected into a per-range
 * flag state. From those flags a style block is registered in listeners, and when a HighlightScope
 * is passed to that block it merges the enabled style slots onto the range. trimRange clips a
 * range to the last offset of a laid-out slot.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalUriHandler
import kotlin.math.min

class AnnotatedTextHighlighter(val annotatedText: AnnotatedText) {
    val selectionState: MutableState<HighlightedTextSelection?> = mutableStateOf(null)
    /**
     * Computed once when the object is built. For each range of the source text, only the first
     * style slot is added over start..end, and a range whose first slot is null adds nothing.
     * Every range item is cast to ViewEvent, so any other item type throws ClassCastException
     * here.
     */
    var highlightedText: AnnotatedText = run {
        val highlights = AnnotatedText.SemanticsBuilder(annotatedText)
        annotatedText.getRanges(annotatedText.text.length).forEach {
            (it.item as ViewEvent).styleSlots()?.first?.let { style ->
                highlights.add(style, it.start, it.end)
            }
        }
        highlights.build()
    }

    /**
     * Holds the style blocks added by registerStyleBlock. Each block takes a HighlightScope and
     * writes merged styles into that scope's builder.
     */
    val listeners = StateList<(HighlightScope) -> Unit>()

    @Composable
    fun renderHighlights() {
        // Ranges with start == end are skipped, so zero-width ranges get no Box, click handling or
        // style block.
        highlightedText.getRanges(highlightedText.text.length).forEach { range ->
            if (range.start != range.end) {
                val uriHandler = LocalUriHandler.current
                val item = range.item
                // This one remembered source is shared by the hover modifier, the clickable and
                // the LaunchedEffect collector, so the same hover and press events drive both the
                // click and linkState.
                val interaction = remember { SliderInteractionSource() }
                val hoverModifier = androidx.compose.foundation.d.a(
                    androidx.compose.ui.graphics.a.a(Modifier, HighlightLayer(this, range))
                        .then(HighlightModifierElement(HighlightRangeCallback(this, range))),
                    interaction
                )
                val linkModifier = withSemantics(withHoverIcon(hoverModifier, HoverIcon.hand), false) { scope ->
                    scope.set(SemanticsKeys.markerKey, Unit)
                }
                Box(
                    linkModifier
                        .clickable(interaction, null) {
                            // A Link opens its url. An IllegalArgumentException from openUri is
                            // swallowed, so clicking a URL the handler rejects does nothing. A
                            // Callback runs onTrigger only when its callback is non-null.
                            if (item is ViewEvent.Link) {
                                try {
                                    uriHandler.openUri(item.url)
                                } catch (e: IllegalArgumentException) {
                                    // ignored
                                }
                            } else if (item is ViewEvent.Callback) {
                                item.callback?.onTrigger(item)
                            }
                        }
                )
                val styles = (item as ViewEvent).styleSlots()
                // Interaction state and the style block exist only when at least one of the four
                // slots is non-null. Otherwise the range keeps just the base style.
                if (styles != null && (styles.first != null || styles.second != null || styles.third != null || styles.fourth != null)) {
                    val linkState = remember { LinkInteractionState() }
                    // Keyed on the interaction source, so collection restarts if that source
                    // changes. The collector gets a holder for the last interaction plus
                    // linkState.
                    LaunchedEffect(interaction) {
                        val lastInteraction = ValueHolder<Any?>(null)
                        interaction.interactions().collect(InteractionStateCollector(lastInteraction, linkState))
                    }
                    // Flag bits select the slots: 1 enables the second slot, 2 the third and 4 the
                    // fourth. For example, flags 3 enables the second and third slots but not the
                    // fourth.
                    val useThird = (linkState.flags.intValue() and 2) != 0
                    val useSecond = (linkState.flags.intValue() and 1) != 0
                    val useFourth = (linkState.flags.intValue() and 4) != 0
                    // The three booleans and the four slots are passed as effect keys, so the
                    // block is registered again whenever a flag or a slot changes.
                    registerStyleBlock(
                        useThird,
                        useSecond,
                        useFourth,
                        item.styleSlots()?.first,
                        item.styleSlots()?.second,
                        item.styleSlots()?.third,
                        item.styleSlots()?.fourth
                    ) { scope ->
                        // merge the enabled style slots in order and apply the result to the range
                        val link = range.item as ViewEvent
                        val first = link.styleSlots()?.first
                        val flags = linkState.flags
                        var second = if ((flags.intValue() and 1) != 0) link.styleSlots()?.second else null
                        // Styles accumulate through merge. Each step merges the running style with
                        // the next slot, which is null when its bit is off. If the running style
                        // is null, the next slot starts the chain instead. Only a non-null result
                        // after the fourth step is added over the range.
                        if (first != null) {
                            second = first.merge(second)
                        }
                        var third = if ((flags.intValue() and 2) != 0) link.styleSlots()?.third else null
                        if (second != null) {
                            third = second.merge(third)
                        }
                        var fourth = if ((flags.intValue() and 4) != 0) link.styleSlots()?.fourth else null
                        if (third != null) {
                            fourth = third.merge(fourth)
                        }
                        if (fourth != null) {
                            scope.builder.add(fourth, range.start, range.end)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun registerStyleBlock(vararg keys: Any?, block: (HighlightScope) -> Unit) {
        // When block or any key changes, the previous effect is disposed and the block is added
        // again. The returned StyleBlockRegistration is the handle Compose disposes when the keys
        // change or the composable leaves composition.
        DisposableEffect(block, *keys) {
            listeners.add(block)
            StyleBlockRegistration(this@AnnotatedTextHighlighter, block)
        }
    }

    companion object {
        @JvmStatic
        fun <T> trimRange(range: AnnotatedText.Range<T>, layout: BarLayoutSlot): AnnotatedText.Range<T>? {
            return layout.offsetAt(layout.layout.length - 1, false).let { trim ->
                range.takeIf { it.start < trim }?.copy(end = min(range.end, trim))
            }
        }
    }
}
