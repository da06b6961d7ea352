/*
 * Draws the ic_arrow_search drawable at 24 dp, tinted with the black color resource read through
 * LocalContext, unless recomposition can be skipped. The tint filter is built for the running
 * platform level before the draw call.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

object SearchIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only the low two bits matter: changed = 6 masks to 2 and can skip when the composer is
        // skipping, while changed = 1 masks to 1 and always draws.
        if (changed and 3 != 2 || !composer.skipping) {
            val m = Modifier.size(24.dp);
            val p = VectorPainterLoader.loadPainterResource(R.drawable.ic_arrow_search, 0, composer);
            @OptIn(InternalComposeApi::class)
            val black = Color(composer.consume(LocalContext).resources.getColor(R.color.black));

            // On API 29 and later the filter comes from BlendModeFilterFactory; older releases
            // build a PorterDuffColorFilter from the color's ARGB int and the converted mode. Both
            // paths use the same mode value that is passed to TintColorFilter.
            IconComposable.drawLabeledBox(
                p,
                null,
                m,
                null,
                null,
                0.0f,
                TintColorFilter(
                    black,
                    5,
                    if (Build.VERSION.SDK_INT >= 29) BlendModeFilterFactory.create(black, 5)
                    else PorterDuffColorFilter(ColorConversions.toArgb(black), PorterDuffModes.toPorterDuffMode(5))
                ),
                composer,
                432,
                56
            )
        }
        else {
            composer.skipToGroupEnd();
        }
    }
}
