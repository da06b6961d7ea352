package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

/**
 * Composable that lays out title, description and synopsis slots with a subcomposing measure
 * policy, driven by a padding value and a selected index.
 */
@Composable
fun ObservationNoteContent(interactionSource: ScrollableOffsetState, padding: Float, title: ContentSlot, desc: ContentSlot, synopsis: ContentSlot, selected: Int){
    val scope = rememberCoroutineScope()
    // The click handler is remembered per scroll state and coroutine scope, so it is rebuilt only
    // when either of them changes.
    val onClick = remember(interactionSource, scope) { ClickHandler2(interactionSource, scope) }
    // The modifier wraps the layout in a clickable wrapper over a semantics layer that carries
    // ResetStateLambda, and the inner chain receives the scroll state with a false flag.
    SubcomposeLayout(
        modifier = ClickableModifier.wrap(
            SemanticsModifier.withSemantics(
                androidx.compose.ui.c.a(
                    androidx.compose.foundation.layout.f.t(
                        androidx.compose.foundation.layout.f.c(Modifier, 1f),
                        LayoutAlignment.Companion.contentAlignment,
                        2
                    ),
                    InspectorDefaults.info,
                    androidx.compose.foundation.f(interactionSource, false)
                ),
                false,
                ResetStateLambda.instance
            )
        ),
        measurePolicy = remember(padding, title, desc, synopsis, onClick, selected) {
            // The constructor takes synopsis last, after onClick and selected, which differs from
            // the order of the remember keys; a new measurer is built only when one of those six
            // keys changes.
            TabRowMeasurer(padding, title, desc, onClick, selected, synopsis)
        }
    )
}
