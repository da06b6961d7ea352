/*
 * Compose lambda body that draws a clear button. It loads the modern clear-search drawable, the
 * localized "clear" string and the search text color, and passes them with a modifier from a
 * layout helper given 24 to ButtonComponents.b. It skips drawing and returns early only when the
 * low two bits of the change flags equal 2 and composer.r() is true.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * @see SearchComposables
 */
public final class ClearButtonComposable implements Function2 {
    public static final ClearButtonComposable INSTANCE = new ClearButtonComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();

        if ((i & 3) == 2) {
            if (composer.r()) {
                composer.x();
                return Unit.INSTANCE;
            }
        }

        ButtonComponents.b(VectorPainterLoader.loadPainterResource(R.drawable.ic_clear_search_modern, 0, composer),
                StringResources_androidKt.stringResource(R.string.clear, composer, 0),
                androidx.compose.foundation.layout.f.m(androidx.compose.ui.d.a.a, 24),
                ColorResources_androidKt.colorResource(R.color.color_search_text_modern, composer, 0), composer, 384, 0);

        return Unit.INSTANCE;
    }
}
