/*
 * On a swipe-to-refresh gesture, launches a coroutine in the fragment's view lifecycle scope that
 * runs RefreshCurriculumCoroutine for the fragment, so the work is cancelled when that view
 * lifecycle ends.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import kotlinx.coroutines.launch

class CurriculumItemsRefreshListener(
    private val fragment: CurriculumItemsModernFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewLifecycleOwner = this.fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch { RefreshCurriculumCoroutine(fragment)(this) }
    }
}
