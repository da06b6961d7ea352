/*
 * Singleton Function2 taking the composer and an int of change flags: it loads the search
 * drawable, the search menu string and the modern search text color, and passes them to
 * ButtonComponents.b.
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
public final class SearchIconLabelComposable implements Function2 {
    public static final SearchIconLabelComposable INSTANCE = new SearchIconLabelComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();

        // When the change flags' low two bits equal 2 and composer.r() is true, it calls
        // composer.x() and returns without emitting anything.
        if ((i & 3) == 2) {
            if (composer.r()) {
                composer.x();
                return Unit.INSTANCE;
            }
        }

        ButtonComponents.b(VectorPainterLoader.loadPainterResource(R.drawable.ic_search, 0, composer),
                StringResources_androidKt.stringResource(R.string.nav_menu_search, composer, 0), null,
                ColorResources_androidKt.colorResource(R.color.color_search_text_modern, composer, 0), composer, 0, 4);

        return Unit.INSTANCE;
    }
}
