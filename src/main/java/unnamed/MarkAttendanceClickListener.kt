/*
 * Clicking resets the scan screen's attendance flow to its initialized state, carrying the view
 * model's current user.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.qrCode.ScanQRCodeFragment

class MarkAttendanceClickListener(private val scanFragment: ScanQRCodeFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        scanFragment.viewModel.setAttendanceState(MarkAttendanceState.Initialized(scanFragment.viewModel.currentUser))
    }
}
