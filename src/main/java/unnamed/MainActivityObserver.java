/*
 * Observer of the activity's initialization flag: on true it hides the loading indicator and
 * replays any pending extras once.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.Observer;

import com.zalnovik.learning.main.MainActivity;

public final class MainActivityObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Boolean inited) {
        int notSecure = MainActivity.NOTSECURE;
        // Unboxing a null Boolean here throws NullPointerException; false does nothing.
        if (inited) {
            this.activity.getViewModel().getShowLoading().setValue(Boolean.FALSE);
            Bundle bundle = this.activity.pendingExtras;
            if (bundle != null) {
                if (!bundle.isEmpty()) {
                    this.activity.handleExtras(bundle, true, true);
                }
                // The bundle is cleared even when empty, so a later true value does not handle the
                // same extras again.
                bundle.clear();
            }
        }
    }
}
