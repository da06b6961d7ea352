/*
 * Compose lambda that draws a counter such as 42/5000 for the held text, or skips drawing when
 * recomposition is not needed.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class CharCounterComposable implements Function2 {
    public final String inputText;

    public CharCounterComposable(String str) {
        this.inputText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        // Draws unless the low two flag bits equal 2 and the session reports active. In that case
        // it calls invalidate instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !mutableSession.isActive()) {
            // The maximum shown is fixed at 5000, so a 42-character text shows 42/5000, drawn at
            // 12sp in the color_search_text_modern color.
            int length = 5000;
            String string = this.inputText.length() + "/" + length;
            ComposeDataRowDetail.text(string, androidx.compose.foundation.layout.f.c(androidx.compose.ui.d.a.a, 1.0f), ColorResources_androidKt.colorResource(R.color.color_search_text_modern, mutableSession, 0), TextUnitKt.getSp(12), null, null, 0L, new TextStyleConfig(6), 0L, 0, false, 0, 0, null, mutableSession, 3120, 0, 130544);
            return Unit.INSTANCE;
        }
        mutableSession.invalidate();
        return Unit.INSTANCE;
    }
}
