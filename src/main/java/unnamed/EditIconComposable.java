/*
 * Composable body for an edit icon button. When the change bits in the second argument equal 2 and
 * the composer reports isActive, it calls invalidate and emits nothing. Otherwise it loads the
 * edit drawable, the edit label and the theme's primary color, and passes them to IconButton.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class EditIconComposable implements Function2 {
    public static final EditIconComposable INSTANCE = new EditIconComposable();

    public EditIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
        } else {
            int i = R.drawable.ic_edit_black;
            ButtonComponents.IconButton(VectorPainterLoader.loadPainterResource(i, 0, composer), StringResources_androidKt.stringResource(R.string.edit, composer, 0), (Object) null, ((ThemeColors2) composer.resolve(ThemeLocals.COLORS)).primary, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
