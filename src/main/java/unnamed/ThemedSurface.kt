/*
 * Draws content inside a full-width box filled with a background color. The box holds a Surface
 * that is padded above the navigation bars. The box and the Surface take separate colors, so the
 * inset area shows the outer background. Both colors default to theme resources.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.zalnovik.learning.R

object ThemedSurface {
    // Static and unmangled (its Color parameters are an inline class), as the Java sheet lambdas call it.
    @JvmStatic
    @JvmName("drawSurface")
    @Composable
    fun drawSurface(
        canShowBottomNavigation: Boolean? = null,
        isTopShadowVisible: Boolean? = null,
        backgroundColor: Color = colorResource(R.color.gray_side_space_background),
        surfaceBackground: Color = colorResource(R.color.gray_background),
        modifier: Modifier = Modifier,
        content: @Composable() () -> Unit
    ) {
        // The caller's modifier goes on the outer box, and the width and background are then
        // appended to it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RectangleShape)
        ) {
            // The inset padding sits inside the colored box, so the space near the navigation bars
            // keeps backgroundColor and not surfaceBackground.
            Surface(
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
                color = surfaceBackground
            ) {
                content()
            }
        }
    }
}
