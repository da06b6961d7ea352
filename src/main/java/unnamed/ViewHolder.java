/*
 * Immutable holder for a title view, a progress bar and an approvals recycler view, each set once
 * in the constructor.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.carousels.ApprovalsRecylerView;

public final class ViewHolder {
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final ApprovalsRecylerView recyclerView;

    public ViewHolder(ConstraintLayout layout, TextView titleView, ProgressBar progressBar, ApprovalsRecylerView recyclerView) {
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
