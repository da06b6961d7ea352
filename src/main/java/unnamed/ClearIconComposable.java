/*
 * Compose lambda body that draws the search drawable with the content description "Clear Icon"
 * through ButtonComponents.b, passing a null modifier and a zero color value. It returns early
 * without drawing when the low two change-flag bits equal 2 and composer.r() reports true.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @see SearchComposables
 */
public final class ClearIconComposable implements Function2 {
    public static final ClearIconComposable INSTANCE = new ClearIconComposable();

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

        ButtonComponents.b(VectorPainterLoader.loadPainterResource(R.drawable.ic_search, 0, composer),
                "Clear Icon", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }
}
