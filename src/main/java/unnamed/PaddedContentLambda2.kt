package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.IntOffset

/**
 * Fills the available width and places the content at the animated start of [contentPadding],
 * sized to its animated width.
 *
 * @param contentPadding Start and width to animate to
 * @return Modifier with fillMaxWidth(), the start offset and the width applied
 */
internal fun Modifier.paddedContent(contentPadding: ContentPaddings): Modifier = composed {
    // Both values animate with the same spec but independently, so a new contentPadding both moves
    // and resizes the content over the animation.
    val width by animateDpAsState(contentPadding.width, ContentAnimationSpec)
    val start by animateDpAsState(contentPadding.start, ContentAnimationSpec)
    // The content is anchored bottom-start and shifted only along x. A start of 16.dp at density 2
    // gives a 32 px offset.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset { IntOffset(x = start.roundToPx(), y = 0) }
        .width(width)
}
