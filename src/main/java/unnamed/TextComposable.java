/*
 * Composes the captured text through ComposeDataRowDetail.Text in bold black, 14 sp with a 21 sp
 * line height. If the low two bits of the changed flags equal 2 and the composer reports active,
 * it calls invalidate and returns without emitting text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextComposable implements Function2 {
    public final String text;

    public TextComposable(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        MutableSession composer = (MutableSession)composerArg;
        // Example: a changed value of 6 gives 6 & 3 = 2, so an active composer takes this early
        // return.
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.isActive()) {
            composer.invalidate();
            return Unit.INSTANCE;
        }
        androidx.compose.ui.d.a modifier = androidx.compose.ui.d.a.a;
        long color = Color2.black;
        long fontSize = TextUnitKt.getSp(14);
        long lineHeight = TextUnitKt.getSp(21);
        FontWeight fontWeight = FontWeight.Bold;
        TextStyleConfig config = new TextStyleConfig(3);
        // The trailing integers are passed through unchanged, so the argument order must match the
        // Text signature.
        ComposeDataRowDetail.Text(
                this.text,
                modifier,
                color,
                fontSize,
                null,
                fontWeight,
                0L,
                config,
                lineHeight,
                2,
                false,
                1,
                0,
                null,
                composer,
                200112,
                3126,
                119248
        );
        return Unit.INSTANCE;
    }
}
