/*
 * Abstract binding that keeps a TabLayout, a ViewPager2 and two guidelines as public final fields.
 * Nothing here connects the tabs to the pager.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public abstract class TabPagerBindingBase extends BaseViewHolder {

    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Takes viewPager before tabLayout, the reverse of the field order, and passes 0 to
     * BaseViewHolder.
     */
    public TabPagerBindingBase(DataBindingComponent component, View root, Guideline startGuideline, Guideline endGuideline, ViewPager2 viewPager, TabLayout tabLayout) {
        super(component, root, 0);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
