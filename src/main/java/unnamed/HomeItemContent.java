/*
 * Composable body that renders the home menu label as text at 16 sp with a 24 sp line height and
 * the FontWeight.u weight; one shared instance is used.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Home navigation item
 */
public final class HomeItemContent implements Function2 {
    public static final HomeItemContent INSTANCE = new HomeItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed flags' low two bits equal 2, e.g. 6 & 3 = 2, and the
        // composer permits skipping; otherwise the text is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(R.string.nav_menu_home, composer, 0);
            long fontSize = TextUnitKt.getSp(16);
            long lineHeight = TextUnitKt.getSp(24);

            SharedText.SharedText(label, null, fontSize,
                    FontWeight.u, null, 0L, 0,
                    0, lineHeight, 0,
                    composer, 100666752, 754);
        }
        return Unit.INSTANCE;
    }
}
