/*
 * Composable body that draws an auto-mirrored back-arrow vector icon paired with the back string
 * resource, shared through one instance.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class BackItemContent implements Function2 {
    public static final BackItemContent INSTANCE = new BackItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the changed flags' low two bits equal 2 (for example 6 & 3
        // = 2) and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonComponents.vectorIcon(AutoMirroredIcons.autoMirroredArrowBack(), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
