/*
 * Holds the arguments for one Text2.DetailText call and makes that call when invoked with a
 * session.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailLayoutAction implements Function2 {
    public final String title;

    public final int textColor;
    public final int textSize;
    public final FontWeight textStyle;
    public final int paddingStart;
    public final int paddingEnd;

    public DetailLayoutAction(String title, int textColor, int textSize, FontWeight textStyle, int paddingStart, int paddingEnd) {
        this.title = title;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyle = textStyle;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only dereferenced by the getClass call below, which throws on
        // null, and its value is not used.
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).getClass();
        // The changed value is updateChangedFlags applied to paddingStart with bit 0 forced on,
        // e.g. 6 becomes 7 before the update. paddingEnd goes in the last slot.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1);
        FontWeight fontWeight = this.textStyle;
        int i = this.paddingEnd;
        Text2.DetailText(this.title, this.textColor, this.textSize, fontWeight, session, interleaveBits, i);
        return Unit.INSTANCE;
    }
}
