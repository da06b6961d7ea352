/*
 * Recomposition lambda that renders the search text as a clickable row using fixed text sizes and
 * a resource colour. The click handler is cached in the session, so repeated passes reuse it.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class SearchTextContent implements Function2 {
    public final String $searchText;

    public SearchTextContent(String str) {
        this.$searchText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        // When the low two bits of the flags equal 2 and the session is active, the session is
        // invalidated and nothing is drawn on this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && mutableSession.isActive()) {
            mutableSession.invalidate();
        } else {
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a.a;
            mutableSession.setIndex(-2077821766);
            String str = this.$searchText;
            boolean changed = mutableSession.contains(str);
            Object current = mutableSession.getCurrent();
            // A new MultiActionHandler is built only when the search text changed or the cached
            // slot is empty; otherwise the stored handler is reused.
            if (changed || current == MutableSession.EmptyHolder.EMPTY) {
                current = new MultiActionHandler(str, 2);
                mutableSession.setValue(current);
            }
            Function1 function1 = (Function1) current;
            // Closes the group opened by setIndex around the cached value. Each setIndex call here
            // is matched by one reset.
            mutableSession.reset();
            androidx.compose.ui.d modifierB = ClickableModifier.apply(companion, false, function1);
            long largeSize = TextUnitKt.getSp(20);
            long smallSize = TextUnitKt.getSp(14);
            long color = ColorResources_androidKt.colorResource(R.color.color_search_text_modern, mutableSession, 0);
            // Renders the row with the 14 sp and 20 sp sizes and the colour resolved above.
            ComposeDataRowDetail.render(this.$searchText, modifierB, color, smallSize, null, null, 0L, null, largeSize, 2, false, 0, 0, null, mutableSession, 3072, 54, 127984);
        }
        return Unit.INSTANCE;
    }
}
