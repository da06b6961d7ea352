/*
 * Holds the child views of a layout with a ViewPager2 and a TabLayout between two Guideline
 * bounds, and passes the root view and binding component to BaseViewHolder with 0 as the third
 * argument.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public abstract class BaseGuidelineBinding extends BaseViewHolder {
    public static final int DEFAULT_ID;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final ViewPager2 viewPager;

    public final TabLayout viewPagerTabs;

    static {
        DEFAULT_ID = 0;
    }

    public BaseGuidelineBinding(DataBindingComponent bindingComponent, View view, Guideline guideline, Guideline guideline2, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(bindingComponent, view, 0);
        // The first guideline argument becomes guidelineEnd and the second guidelineStart, so
        // callers must pass them in that order.
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.viewPager = viewPager2;
        this.viewPagerTabs = tabLayout;
    }
}
