/*
 * Routes a value by kind: kind 0 sends a list to LXPDetailFragment.updateSelectedAttachment, and
 * any other kind passes a MarkAttendanceState to a new AttendanceStateObserver for a
 * ScanQRCodeFragment.
 */
package unnamed

import android.view.View
import androidx.fragment.app.f
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.NoCameraPermissionException
import com.zalnovik.learning.models.NoCsodQRCodeException
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttendanceCallback(
	val target: f,
	val kind: Int
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				// For kind 0, target must be an LXPDetailFragment, or this cast throws
				// ClassCastException.
				target as LXPDetailFragment
				target.updateSelectedAttachment(value as List<Nothing>)
			}
			// The attendance states of the QR code scanner are shown by AttendanceStateObserver.
			else -> AttendanceStateObserver(target as ScanQRCodeFragment).onChanged(value as MarkAttendanceState?)
		}
	}
}
