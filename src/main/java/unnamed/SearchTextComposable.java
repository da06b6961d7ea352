/*
 * Composable lambda that draws the stored query text with a 20sp line height, 14sp size, the value
 * from gV.a for color_search_text_modern, and a max of 2 lines as passed.
 */
package unnamed;

import com.zalnovik.learning.R$color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTextComposable implements Function2 {
        public final String query;

        public SearchTextComposable(String str) {
            query = str;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // When the low two bits of the int argument equal 2 and composer.r() returns true,
            // only composer.x() runs and nothing is drawn.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
                composer.x();
            } else {
                // Both sizes come from TextUnitKt.getSp, so they are passed as packed long values.
                long lineHeight = TextUnitKt.getSp(20);
                long fontSize = TextUnitKt.getSp(14);
                long color = gV.a(composer, R$color.color_search_text_modern);
                ComposeDataRowDetail.Text(query, null, color, fontSize, null, null, 0L, null, lineHeight, 2, false, 0, 0, null, composer, 3072, 54, 127986);
            }
            return Unit.INSTANCE;
        }
    }
