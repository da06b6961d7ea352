/*
 * Composable body that draws the links menu icon, loaded from the ic_link_menu drawable, paired
 * with the links action string; one shared instance is used.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LinksItemContent implements Function2 {
    public static final LinksItemContent INSTANCE = new LinksItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed flags' low two bits are 2 (e.g. 6 & 3 = 2) and the
        // composer permits skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonComponents.painterIcon(VectorPainterLoader.loadPainterResource(R.drawable.ic_link_menu,
                                    0, composer),
                            StringResources_androidKt.stringResource(R.string.action_menu_links, composer, 0),
                            null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
