/*
 * Singleton Function2 called with a MutableSession and a Number. It either draws the search icon
 * in black through ButtonComponents.icon or asks the session to invalidate instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconComposable implements Function2 {
    public static final SearchIconComposable INSTANCE = new SearchIconComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableSession mutableSession = (MutableSession) p1;
        Number number = (Number) p2;
        // The icon is drawn unless the low two bits of the number are exactly 2 and the session is
        // active. Example: 6 & 3 is 2, so an active session is invalidated; 7 & 3 is 3, so the
        // icon is drawn.
        if (((number.intValue() & 3) != 2) || (!mutableSession.isActive())) {
            Modifier modifier = androidx.compose.foundation.layout.f.m(Modifier.Companion, 24);
            ButtonComponents.icon(VectorPainterLoader.loadPainterResource(R.drawable.ic_search, 0, mutableSession), null, modifier, Color2.black, mutableSession, 3504, 0);
        } else {
            mutableSession.invalidate();
        }
        return Unit.INSTANCE;
    }
}
