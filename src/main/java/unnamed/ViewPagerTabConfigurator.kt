package unnamed

import android.graphics.ColorSpace
import com.zalnovik.learning.ilt.SessionDetailsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Depending on [host], names the tabs of the session details pager or evaluates
 * the electro-optical transfer function of an RGB color space.
 */
class ViewPagerTabConfigurator(val host: Any) : TabLayoutMediator.TabConfigurationStrategy, TransferFunction {
    /**
     * Valid only when host is a SessionDetailsFragment whose pager adapter is a TabPagerAdapter.
     * Any other host makes the casts throw ClassCastException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter =
            (host as SessionDetailsFragment).binding.viewPager.adapter as TabPagerAdapter
        tab.b(adapter.getTitle(position))
    }

    /**
     * Valid only when host is a ColorSpace.Rgb. It maps an encoded component value to linear light
     * through that space's EOTF.
     */
    override fun transfer(d: Double): Double {
        return (host as ColorSpace.Rgb).eotf.applyAsDouble(d)
    }
}
