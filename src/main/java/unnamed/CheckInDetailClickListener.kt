/*
 * On any click, launches loadCheckInDetail on the IO dispatcher in the fragment's lifecycleScope,
 * with CheckInDetailLoadCoroutine as the receiver, so the work is cancelled when that lifecycle
 * ends.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInDetailClickListener(val fragment: CheckInDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            with(CheckInDetailLoadCoroutine) { fragment.loadCheckInDetail() }
        }
    }
}
