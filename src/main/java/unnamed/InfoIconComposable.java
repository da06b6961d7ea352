package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body for an info icon button. When the change bits in the second argument equal 2 and
 * the composer reports isActive, it calls invalidate and emits nothing. Otherwise it loads the
 * info drawable, the remarks info label and the gray text color resource, and passes them to
 * IconButton.
 */
public final class InfoIconComposable implements Function2 {
    public static final InfoIconComposable INSTANCE = new InfoIconComposable();

    public InfoIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            int i = R.drawable.ic_info_icon;
            int i2 = R.string.res_remarks_info;
            ButtonComponents.IconButton(VectorPainterLoader.loadPainterResource(i, 0, composer), StringResources_androidKt.stringResource(i2, composer, 0), (Object) null, ColorResources_androidKt.colorResource(R.color.gray_text, composer, 0), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
