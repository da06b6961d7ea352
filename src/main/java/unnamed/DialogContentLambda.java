/*
 * Composable content function that lays out a bottom sheet from three cached composable pieces: a
 * header, a titled button given the title and onDismiss, and a third piece built from enabled,
 * onConfirm and dismissible. The five constructor values are captured once in final fields and
 * read on each invocation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DialogContentLambda implements Function2 {
    public final Function0<Unit> onDismiss;
    public final String title;
    public final boolean enabled;
    public final Function0<Unit> onConfirm;
    public final boolean dismissible;

    public DialogContentLambda(Function0<Unit> onDismiss, String title, boolean enabled, Function0<Unit> onConfirm, boolean dismissible) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries change bits; when its low two bits equal 2 (for example 6 &
        // 3 = 2) and composer.r() returns true, composer.x() is called and nothing is laid out.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.x();
        } else {
            // Each piece is looked up with its own fixed integer key and the current composer.
            ComposableLambda lambda1 = ComposableLambdaFactory.rememberCachedState(2016509795, new DialogHeaderContent(), composer);
            Function0<Unit> function0 = this.onDismiss;
            String str = this.title;
            ComposableLambda composableLambda2 = ComposableLambdaFactory.rememberCachedState(253684069, new TitledButtonContent(str, function0), composer);
            boolean z = this.enabled;
            Function0<Unit> function02 = this.onConfirm;
            boolean z2 = this.dismissible;
            ComposableLambda composableLambda3 = ComposableLambdaFactory.rememberCachedState(1750311438, new TopAppBarContent2(z, function02, z2), composer);
            int i = 3462;
            int i2 = 242;
            BottomSheetLayout.render(lambda1, null, composableLambda2, composableLambda3, 0.0f, null, null, composer, i, i2);
        }
        return Unit.INSTANCE;
    }
}
