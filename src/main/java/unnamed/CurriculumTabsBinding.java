/*
 * Abstract data-binding holder for a screen with an app bar, a toolbar, a swipe-refresh container,
 * a tab strip and a view pager. It also holds two Compose views, primary and secondary action
 * buttons, and three pairs of guidelines. The constructor stores each view in a final field and
 * hands the root to BaseViewHolder with 0. No binding logic lives here; subclasses supply it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.zalnovik.learning.ui.PrimaryActionModernTextButton;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public abstract class CurriculumTabsBinding extends BaseViewHolder {
    /**
     * Fixed at 0, the same value the constructor passes as the base class's third argument.
     */
    public static final int ROOT_INDEX = 0;
    public final CustomAppBarLayout appBar;
    public final ConstraintLayout container;
    public final ComposeView firstCompose;
    public final ComposeView secondCompose;
    public final PrimaryActionModernTextButton primaryButton;
    public final PrimaryActionModernTextButton secondaryButton;
    /**
     * Guideline pairs for the tabs, the pager and the actions; each pair holds a left and a right
     * edge.
     */
    public final Guideline guidelineLeftTab;
    public final Guideline guidelineRightTab;
    public final Guideline guidelineLeftPager;
    public final Guideline guidelineRightPager;
    public final Guideline guidelineLeftAction;
    public final Guideline guidelineRightAction;
    /**
     * A nested binding object rather than a plain view, so the included layout's own views are
     * reached through it.
     */
    public final IncludedLayoutBinding includedLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    /**
     * Filled from the detailsTabViewPager constructor parameter.
     */
    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * The parameter order differs from the field order, so callers must follow the order shown
     * here. Adjacent parameters of the same type, such as the two Compose views, the six
     * guidelines or the two buttons, compile even when swapped, and the mistake shows only at
     * runtime.
     */
    public CurriculumTabsBinding(
            DataBindingComponent dataBindingComponent,
            IncludedLayoutBinding includedLayout,
            View root,
            Toolbar toolbar,
            ComposeView firstCompose,
            ComposeView secondCompose,
            ConstraintLayout container,
            Guideline guidelineLeftTab,
            Guideline guidelineRightTab,
            Guideline guidelineLeftPager,
            Guideline guidelineRightPager,
            Guideline guidelineLeftAction,
            Guideline guidelineRightAction,
            SwipeRefreshLayout swipeRefresh,
            ViewPager2 detailsTabViewPager,
            CustomAppBarLayout appBar,
            PrimaryActionModernTextButton primaryButton,
            PrimaryActionModernTextButton secondaryButton,
            TabLayout tabs) {
        // Base class receives the root view and 0 before the fields are set.
        super(dataBindingComponent, root, 0);

        this.appBar = appBar;
        this.container = container;
        this.firstCompose = firstCompose;
        this.secondCompose = secondCompose;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.guidelineLeftTab = guidelineLeftTab;
        this.guidelineRightTab = guidelineRightTab;
        this.guidelineLeftPager = guidelineLeftPager;
        this.guidelineRightPager = guidelineRightPager;
        this.guidelineLeftAction = guidelineLeftAction;
        this.guidelineRightAction = guidelineRightAction;
        this.includedLayout = includedLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.pager = detailsTabViewPager;
        this.tabs = tabs;
    }
}
