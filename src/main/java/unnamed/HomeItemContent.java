package unnamed;

import com.zalnovik.learning.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Home navigation item
 */
public final class HomeItemContent implements Function2 {
    public static final HomeItemContent INSTANCE = new HomeItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources.getString(composer, R$string.nav_menu_home);
            long fontSize = TextUnits.sp(16);
            long lineHeight = TextUnits.sp(24);

            SharedText.SharedText(label, null, fontSize,
                    FontWeight.u, null, 0L, 0,
                    0, lineHeight, 0,
                    composer, 100666752, 754);
        }
        return Unit.INSTANCE;
    }
}
