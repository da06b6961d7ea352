/*
 * When invoked, either shows the speed picker or falls back to the callback. If the activity
 * exists and the network is available, visibility is set to true. Otherwise the MEDIA_SPEED action
 * goes to the callback.
 */
package unnamed;

import com.zalnovik.learning.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaSpeedChooser implements Function0 {
    public final MainActivity activity;
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState visibility;

    public MediaSpeedChooser(MainActivity mainActivity, Function1 callback, androidx.compose.runtime.MutableState visibility) {
        this.activity = mainActivity;
        this.callback = callback;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke() {
        // A null activity is handled the same way as having no network.
        if (this.activity == null || !ContextUtilsKt.isNetworkAvailable(this.activity)) {
            this.callback.invoke(CourseAction.MEDIA_SPEED);
        } else {
            this.visibility.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
