/*
 * Keeps the TabLayout given to its constructor; the LinearLayout argument is not stored.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutHolder {
    public final TabLayout tabLayout;

    public TabLayoutHolder(LinearLayout linearLayout, TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
