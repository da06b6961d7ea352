package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Builds a DensityWithConverter from the context's display density and the user's font scale. The
 * font-scale converter comes from FontScaleFactory when one is available.
 */
public final class DisplayDensity {
    public static final DensityWithConverter create(Context context) {
        Resources resources = context.getResources();
        float fontScale = resources.getConfiguration().fontScale;
        FloatMapper3 floatFactory = FontScaleFactory.create(fontScale);
        // When the factory yields nothing for this scale, a FallbackFontScale wraps the raw scale.
        if (floatFactory == null) {
            floatFactory = new FallbackFontScale(fontScale);
        }
        return new DensityWithConverter(context.getResources().getDisplayMetrics().density, fontScale, floatFactory);
    }
}
