/*
 * Wraps DetailTabContent in ThemedSurface, using the current colour set copied with the fragment's
 * first theme colour as primary and its second as the fourth slot, a gray background resource, and
 * white, black or 0L in the other slots.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

@Composable
fun ThemedContentComposable(it: UnifiedDetailTabFragment<Object>) {
    val currentColors = ColorSchemeProvider2.getText().current
    val primaryColor = Color(it.themeColors.first)
    val white = Color2.white
    ThemedSurface(colors = currentColors.copy(
        primaryColor, white, 0L, Color(it.themeColors.second),
        colorResource(R.color.gray_background), white, white, Color2.black, 0L, 0L
    ), content = { DetailTabContent(it) })
}
