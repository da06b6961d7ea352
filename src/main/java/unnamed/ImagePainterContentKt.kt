/*
 * Renders an async image through a caller-supplied composable slot. Content builds the request and
 * a painter for it, then lays out the slot in a Box, or, when the request's size resolver is a
 * TimeoutFlowState, in ContentRenderer4 so the resolver receives the layout constraints.
 * ImagePainterWithData is meant to be called from that slot: its parameters default to the scope's
 * own painter, alignment, scaling, alpha and filter, and it draws them through a
 * SubcomposeContentPainterElement modifier on an empty Layout measured by ContentMeasurePolicy.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import coil3.compose.internal.SubcomposeContentPainterElement

@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun Content(
    key: EquivalenceKey,
    contentDescription: String?,
    modifier: Modifier,
    transform: Function1<*, *>,
    stateCallback: ImageStateCallback,
    alignment: Alignment,
    contentScale: ContentScale,
    content: @Composable UniversalImageScope.() -> Unit,
) {
    val request = rememberRequest(key.request, contentScale)
    val painter =
        rememberImagePainterwithCallback(
            request,
            key.paintedImageEquivalence,
            transform,
            stateCallback,
            contentScale,
        )
    val sizeResolver = request.sizeResolver

    if (sizeResolver !is TimeoutFlowState) {
        Box(modifier = modifier, contentAlignment = alignment, propagateMinConstraints = true) {
            content(RealSubcomposeAsyncImageScope(this, painter, contentDescription, alignment, contentScale))
        }
    } else {
        // This size resolver is fed from the constraints of the enclosing layout.
        ContentRenderer4(modifier, alignment, true) {
            // Set ahead of content on every pass, so the slot composes against a resolver that
            // already holds the current constraints.
            sizeResolver.setConstraints(constraints)
            content(RealSubcomposeAsyncImageScope(this, painter, contentDescription, alignment, contentScale))
        }
    }
}

@Composable
fun UniversalImageScope.ImagePainterWithData(
    modifier: Modifier = Modifier,
    painter: MappedResult = this.painter,
    contentDescription: String? = this.contentDescription,
    alignment: Alignment = this.alignment,
    contentScale: ContentScale = this.contentScale,
    alpha: Float = this.alpha,
    colorFilter: ColorFilterWrapper? = this.colorFilter,
    clipToBounds: Boolean = this.clipToBounds,
) {
    val elementModifier = SubcomposeContentPainterElement(
        painter,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        clipToBounds,
        contentDescription,
    )
    Layout(
        modifier = modifier.then(elementModifier),
        measurePolicy = ContentMeasurePolicy,
    )
}
