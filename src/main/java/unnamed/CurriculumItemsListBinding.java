/*
 * Abstract binding base for a curriculum item list layout. It holds the root constraint layout, a
 * LearningRecyclerView, a progress bar and a swipe-to-refresh container as final references, set
 * once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class CurriculumItemsListBinding extends BaseViewHolder {
    public final ConstraintLayout rootLayout;
    public final LearningRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Subclasses pass in views already looked up from the inflated layout, and no null checks are
     * made here.
     */
    public CurriculumItemsListBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, LearningRecyclerView learningRecyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.recyclerView = learningRecyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
    }
}
