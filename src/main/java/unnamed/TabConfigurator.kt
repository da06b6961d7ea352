/*
 * Adapts host to two tab callbacks: saveState delegates to the host's stateSaver, and b passes the
 * host's page title for each position to the tab. host is cast to TabHost in one method and to
 * TabPagerAdapter in the other, so it must be both.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.tabs.TabLayout

class TabConfigurator(val host: Any) : TabSelectionCallback, com.google.android.material.tabs.c.b {
    override fun saveState(bundle: Bundle) {
        (host as TabHost).stateSaver.saveState(bundle)
    }
    override fun b(tab: TabLayout.g, position: Int) {
        tab.b((host as TabPagerAdapter).getPageTitle(position))
    }
}
