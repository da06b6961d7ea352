package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnovik.learning.home.HomeFragment

/**
 * Keeps the LMS home's banner on the page it shows when the banner view changes size (e.g. on rotation).
 */
class BannerLayoutChangeListener(val fragment: HomeFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left == oldRight - oldLeft) return
        val bannerView = fragment.binding?.bannerView ?: return
        val page = (bannerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (page >= 0) bannerView.scrollToPosition(page)
    }
}
