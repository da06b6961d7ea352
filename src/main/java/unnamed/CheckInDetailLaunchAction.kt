/*
 * When called, runs CheckInDetailLoadAction for checkInId on the IO dispatcher inside the
 * fragment's lifecycle scope, which cancels it when the fragment is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInDetailLaunchAction(
    private val fragment: CheckInDetailFragment,
    private val checkInId: String?,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) { CheckInDetailLoadAction(checkInId, fragment)() }
    }
}
