/*
 * Wraps a modifier, shape, colors, elevation and content into a composable lambda that draws
 * DefaultSurface.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentRenderer2(a: Modifier, b: ShapeSpec, c: EG, d: IG,  f: SurfaceContent) {
    val invoke:@Composable () -> Unit = {
        DefaultSurface(modifier = a,  shape = b,  colors = c,  elevation = d,  content = f,
        )
    }

}
