/*
 * Compose lambda body that shows the stored text at 14 sp with FontWeight.t through
 * ComposeDataRowDetail.b, using a modifier from the layout helper e.j given 2 and 2. It skips
 * drawing when the low two change-flag bits equal 2 and composer.r() is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class TitleText implements Function2 {
    public final String text;

    public TitleText(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.x();
        } else {
            androidx.compose.ui.d.a dVar = androidx.compose.ui.d.a.a;

            ComposeDataRowDetail.b(this.text, androidx.compose.foundation.layout.e.j(dVar, 2, 0.0f, 2, 0.0f, 10), 0L, TextUnitKt.getSp(14), null, FontWeight.t, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131028);
        }
        return Unit.INSTANCE;
    }
}
