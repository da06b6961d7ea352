package unnamed;

import android.view.View;

import com.zalnovik.learning.ui.DownloadStatusViewModern;

/**
 * The listener holds no state, so one instance can serve many views.
 */
public final class DownloadStatusClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click only reads the static field and does nothing else.
        int max = DownloadStatusViewModern.INIT_FLAG;
    }
}
