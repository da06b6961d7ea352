/*
 * Abstract view binding for a list screen. It holds two guidelines, a progress bar, a recycler
 * view and a swipe-refresh layout. The constructor passes the root view to BaseViewHolder and
 * stores each view in a final field, so subclasses only add the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class LearningListBinding extends BaseViewHolder {
    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final ProgressBar progressBar;

    public final LearningRecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public LearningListBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, Guideline guidelineLeft, Guideline guidelineRight, SwipeRefreshLayout swipeRefreshLayout, LearningRecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
