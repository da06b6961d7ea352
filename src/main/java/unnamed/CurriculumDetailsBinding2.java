/*
 * Concrete data binding for a screen layout whose views are handed to the abstract parent. It
 * binds no variables, so executeBindings only clears the pending state. dirtyFlags tracks whether
 * a rebind is pending and is read and written under this object's monitor. invalidateAll marks it
 * dirty and schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.zalnovik.learning.ui.PrimaryActionModernTextButton;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class CurriculumDetailsBinding2 extends CurriculumDetailsBinding {

    /**
     * Maps each layout view id to its index in the binding; filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means bindings are pending; every access in this class happens inside synchronized
     * (this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        int[] ids = new int[]{
                R.id.layoutCircleProgress,
                R.id.toolbar,
                R.id.swipeRefreshForCurriculumDetails,
                R.id.mainContent,
                R.id.appbar,
                R.id.toolbarLayout,
                R.id.guidelineLeftTab,
                R.id.guidelineRightTab,
                R.id.curriculumDetailsImageFrame,
                R.id.activityCurriculumDetailTabs,
                R.id.guidelineLeftViewPager,
                R.id.guidelineRightViewPager,
                R.id.curriculumTabViewPager,
                R.id.btnLayout,
                R.id.guidelineLeftPrimaryAction,
                R.id.guidelineRightPrimaryAction,
                R.id.detailsTrainingPrimaryAction,
                R.id.detailsTrainingSecondaryAction
        };
        // Indices start at 2, so the 18 ids map to 2 through 19; for example
        // R.id.layoutCircleProgress gets 2 and R.id.detailsTrainingSecondaryAction gets 19.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], (i + 2));
        }
    }

    public CurriculumDetailsBinding2(
            DataBindingComponent dataBindingComponent,
            View root,
            TabLayout tabLayout,
            CustomAppBarLayout appBarLayout,
            ConstraintLayout appbar,
            ViewPager2 curriculumTabViewPager,
            PrimaryActionModernTextButton detailsTrainingPrimaryAction,
            PrimaryActionModernTextButton detailsTrainingSecondaryAction,
            Guideline guidelineLeftTab,
            Guideline guidelineRightTab,
            Guideline guidelineLeftViewPager,
            Guideline guidelineRightViewPager,
            Guideline guidelineLeftPrimaryAction,
            Guideline guidelineRightPrimaryAction,
            WorkNameDaoImpl layoutCircleProgress,
            SwipeRefreshLayout swipeRefresh,
            Toolbar toolbar) {
        // Views are forwarded unchanged in constructor order; the parent stores them.
        super(dataBindingComponent, root, tabLayout, appBarLayout, appbar, curriculumTabViewPager,
                detailsTrainingPrimaryAction, detailsTrainingSecondaryAction,
                guidelineLeftTab, guidelineRightTab,
                guidelineLeftViewPager, guidelineRightViewPager,
                guidelineLeftPrimaryAction, guidelineRightPrimaryAction,
                layoutCircleProgress, swipeRefresh, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound variables there is nothing to push to views, so a pass only clears the
            // flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then calls requestRebind outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, int flag, Object notifier) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object notifier) {
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }
}
