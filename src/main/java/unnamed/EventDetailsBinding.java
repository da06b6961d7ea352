/*
 * Concrete binding over BaseEventDetailsBinding: the constructor hands every view to the
 * superclass, a static table maps nineteen layout view ids to indices 1 to 19, and one
 * synchronized dirtyBits long records whether work is pending. h sets it and then calls m, b
 * clears it and f reports it, while k always returns false and q always returns true without
 * touching any state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.zalnovik.learning.ui.PrimaryActionModernTextButton;
import com.google.android.material.tabs.TabLayout;

public final class EventDetailsBinding extends BaseEventDetailsBinding {
    /**
     * Filled once in the static block, with the R.id values as keys and the indices 1 to 19 as
     * values.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Guarded by this object's monitor, since a plain long write may be split into two 32-bit
     * writes; the code here only ever stores 0 or 1.
     */
    public long dirtyBits;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.layoutCircleProgress, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.swipeRefreshForEventDetails, 3);
        sparseIntArray.put(R.id.mainContent, 4);
        sparseIntArray.put(R.id.appbar, 5);
        sparseIntArray.put(R.id.toolbarLayout, 6);
        sparseIntArray.put(R.id.composeHeaderView, 7);
        sparseIntArray.put(R.id.guidelineLeft, 8);
        sparseIntArray.put(R.id.guidelineRight, 9);
        sparseIntArray.put(R.id.activityEventDetailTabs, 10);
        sparseIntArray.put(R.id.guideline2Left, 11);
        sparseIntArray.put(R.id.guideline2Right, 12);
        sparseIntArray.put(R.id.unifiedEventDetailTabViewPager, 13);
        sparseIntArray.put(R.id.btnLayout, 14);
        sparseIntArray.put(R.id.guideline3Left, 15);
        sparseIntArray.put(R.id.guideline3Right, 16);
        sparseIntArray.put(R.id.detailsTrainingPrimaryAction, 17);
        sparseIntArray.put(R.id.detailsTrainingSecondaryAction, 18);
        sparseIntArray.put(R.id.composeOverlayView, 19);
    }

    public EventDetailsBinding(Sh0 dataBindingComponent, ProgressLayoutBinding progressLayoutBinding, View view, Toolbar toolbar, ComposeView composeView, ComposeView composeView2, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, SwipeRefreshLayout swipeRefreshLayout, ViewPager2 viewPager2, CustomAppBarLayout customAppBarLayout, PrimaryActionModernTextButton primaryActionModernTextButton, PrimaryActionModernTextButton primaryActionModernTextButton2, TabLayout tabLayout) {
        super(dataBindingComponent, progressLayoutBinding, view, toolbar, composeView, composeView2, constraintLayout, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, swipeRefreshLayout, viewPager2, customAppBarLayout, primaryActionModernTextButton, primaryActionModernTextButton2, tabLayout);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyBits != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyBits = 1L;
        }
        // m runs after the lock is released, so it never executes while holding this binding's
        // monitor.
        m();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean q(int i, Object obj) {
        return true;
    }
}
