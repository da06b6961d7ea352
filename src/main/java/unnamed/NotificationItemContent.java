/*
 * Composable body drawing the notification bell icon with the notification-center action string
 * and a modifier built by androidx.compose.foundation.layout.f.m with 32; one shared instance is
 * used.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class NotificationItemContent implements Function2 {
    public static final NotificationItemContent INSTANCE = new NotificationItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other items: the low two changed-flag bits equal 2 and the
        // composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.m(androidx.compose.ui.d.a.a, 32);
            ButtonComponents.painterIcon(VectorPainterLoader.loadPainterResource(R.drawable.ic_notification_bell, 0, composer), StringResources_androidKt.stringResource(R.string.action_menu_notification_center, composer, 0), modifier, 0L, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
