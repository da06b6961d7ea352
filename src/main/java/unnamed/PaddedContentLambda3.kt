/*
 * Turns insets and density into PaddingValues2 and passes them to the given composable content.
 * Start and end always come from the insets, using the density's layout direction. Top and bottom
 * can each be replaced by a converted pixel count.
 */
package unnamed

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable

internal class PaddedContentLambda3(
    private val insets: Insets3,
    private val density: MeasureDensity,
    private val items: ArrayList<*>,
    private val itemCount: Int,
    private val spacers: ArrayList<*>,
    private val spacing: Int?,
    private val content: @Composable (PaddingValues2) -> Unit
) {

    @Composable
    operator fun invoke() = content(
        InsetsDensityPaddingValues(insets, density).let { gg ->

            val horizontal = if (items.isEmpty()) {
                // With items present, the top padding is density.toDp(itemCount) instead of the
                // inset top; for example, itemCount 48 gives density.toDp(48).
                gg.calculateTopPadding()
            } else {
                density.toDp(itemCount)
            }
            // Both conditions are needed: spacers must be non-empty and spacing non-null;
            // otherwise the inset bottom padding is kept.
            val top = if (spacers.isNotEmpty() && spacing != null) {
                density.toDp(spacing)
            } else {
                gg.calculateBottomPadding()
            }

            PaddingValues2(
                start = gg.calculateStartPadding(density.layoutDirection),
                top = horizontal,
                end = gg.calculateEndPadding(density.layoutDirection),
                bottom = top
            )
        }
    )
}
