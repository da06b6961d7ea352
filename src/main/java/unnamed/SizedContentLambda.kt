package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * size packs both offsets into one Long, read back with offsetX and offsetY. One fixed constant
 * means no offset.
 */
class SizedContentLambda(
    val size: Long,          // Packed x & y offset
    val enabled: Boolean,    // Click enabled state
    val modifier: Modifier, // Layout modifier
    val onClick: ClickAction  // Click handler
) {

    @Composable
    operator fun invoke() {

        // With a specified offset, place the box in a padded row; otherwise show it directly
        if (size != 9205357640488583168L) {

            // Start padding
            val width = offsetX(size)

            // Top padding
            val height = offsetY(size)

            // Choose arrangement based on enabled state
            val alignment = if (enabled)
                Alignment2.Presets.enabledArrangement
            else
                Alignment2.Presets.disabledArrangement

            // Row applying the offset as padding
            Row(
                modifier = modifier.padding(start = width, top = height),
                // Horizontal arrangement of child content
                horizontalArrangement = alignment,
                verticalAlignment = Alignment4.verticalAlignment
            ) {
                // Inside the row the box gets a plain Modifier; the caller's modifier and the
                // padding apply to the row.
                ClickableBox(
                    modifier = Modifier,
                    onClick = { onClick.perform() },
                    isEnabled = enabled
                )
            }

        } else {
            // For the no-offset constant there is no row or padding, and the caller's modifier
            // goes straight to the box.
            ClickableBox(
                modifier = modifier,
                onClick = { onClick.perform() },
                isEnabled = enabled
            )
        }
    }
}
