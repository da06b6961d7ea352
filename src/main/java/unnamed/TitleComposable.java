/*
 * Singleton Function2 that draws a back-arrow icon button labeled with the back string resource.
 * It uses the same skip test as SearchIconComposable.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TitleComposable implements Function2 {
    public static final TitleComposable INSTANCE = new TitleComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableSession mutableSession = (MutableSession) p1;
        Number number = (Number) p2;
        // It invalidates instead of drawing only when the number's low two bits equal 2 and the
        // session is active.
        if (((number.intValue() & 3) != 2) || (!mutableSession.isActive())) {
            ButtonComponents.iconButton(AutoMirroredIcons.autoMirroredArrowBack(), StringResources_androidKt.stringResource(R.string.back, mutableSession, 0), null, 0L, mutableSession, 0, 12);
        } else {
            mutableSession.invalidate();
        }
        return Unit.INSTANCE;
    }
}
