package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body for a next icon button. When the change bits in the second argument equal 2 and
 * the composer reports isActive, it calls invalidate and emits nothing. Otherwise it loads the
 * next drawable, the remarks label and black, and passes them to IconButton with 3072 and 4.
 */
public final class NextIconComposable implements Function2 {
    public static final NextIconComposable INSTANCE = new NextIconComposable();

    public NextIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            int i = R.drawable.ic_new_next;
            int i2 = R.string.res_remarks;
            ButtonComponents.IconButton(VectorPainterLoader.loadPainterResource(i, 0, composer), StringResources_androidKt.stringResource(i2, composer, 0), (Object) null, Color2.black, composer, 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
