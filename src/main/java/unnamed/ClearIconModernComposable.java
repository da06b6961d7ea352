/*
 * Compose lambda body matching ClearIconComposable except that it loads the modern clear-search
 * drawable, passed with the description "Clear Icon" to ButtonComponents.b. It skips drawing when
 * the low two change-flag bits equal 2 and composer.r() is true.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @see SearchComposables
 */
public final class ClearIconModernComposable implements Function2 {
    public static final ClearIconModernComposable INSTANCE = new ClearIconModernComposable();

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
                "Clear Icon", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
