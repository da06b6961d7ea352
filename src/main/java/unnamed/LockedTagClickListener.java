/*
 * Click listener that shows a toast with the label stored in a map under a fixed key.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment;

import java.util.Map;

public final class LockedTagClickListener implements View.OnClickListener {
    public final CheckInsReviewFragment fragment;
    public final Map labels;

    public LockedTagClickListener(CheckInsReviewFragment checkInsReviewFragment, Map map) {
        this.fragment = checkInsReviewFragment;
        this.labels = map;
    }

    @Override
    public final void onClick(View view) {
        String string = (String) this.labels.get("Perf.Check-Ins.lockedByAdministratorTagLabel");
        // A missing label falls back to an empty string, so a toast is still shown.
        FragmentToastKt.showToast(0, this.fragment, string == null ? "" : string);
    }
}
