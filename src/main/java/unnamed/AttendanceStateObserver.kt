/*
 * Turns each attendance state into the scanner screen's views. A success records the pending
 * session, schedule and user on the view model, shows and logs the success, and swaps the camera
 * views for the success views. A failure picks a message, starts a retry unless the camera
 * permission is missing, and shows and logs the message. Initialized brings the camera views back
 * and restarts the camera. Each branch that touches the views reads target.binding with !!, so a
 * state that arrives while binding is null throws.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.NoCameraPermissionException
import com.zalnovik.learning.models.NoCsodQRCodeException
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import kotlinx.coroutines.launch

/**
 * Shows the QR code scanner's attendance state (taken out of AttendanceCallback, whose other kind
 * serves LXPDetailFragment): null is ignored.
 */
class AttendanceStateObserver(val target: ScanQRCodeFragment) : Observer<MarkAttendanceState?> {
	override fun onChanged(value: MarkAttendanceState?) {
		val state = value
		state ?: return

		when (state) {
			is MarkAttendanceState.Success -> {
				target.viewModel.let { vm ->
					val sessionId = vm.pendingSessionId
					val scheduleId = vm.pendingScheduleId
					val userId = vm.pendingUserId

					// A triple is recorded only when all three pending ids are set. The membership
					// check keeps a repeated success from adding the same triple again.
					if (sessionId != null && scheduleId != null && userId != null) {
						val key = Triple(sessionId, scheduleId, userId)
						if (key !in vm.markedAttendances) {
							vm.markedAttendances = vm.markedAttendances + key
						}
					}
				}

				target.showMessage(target.getString(R.string.attendance_successful, target.viewModel.currentUser.firstName), 5)
				target.viewModel.logAnalyticsEvent(AppAnalytics.AmplitudeEventType.UPDATE_ATTENDANCE_SUCCESS, target.viewModel.qrCodeType, null)
				target.binding!!.cameraView.visibility = View.GONE
				target.binding!!.scanOverlay.visibility = View.GONE
				target.binding!!.scanHint.visibility = View.GONE
				target.binding!!.successIcon.visibility = View.VISIBLE
				target.binding!!.successMessage.visibility = View.VISIBLE
				target.binding!!.successAction.visibility = View.VISIBLE
				target.binding!!.successMessage.text = target.getString(R.string.attendance_successful, target.viewModel.currentUser.firstName)
			}
			is MarkAttendanceState.Failure -> {
				// The first matching case wins. A NoCsodQRCodeException gets its own string
				// resource even when state.error has text. Otherwise a non-empty server error is
				// shown as it is, and an empty one falls back to the settings-failure text.
				val errorMessage = when {
					state.exception is NoCsodQRCodeException ->
						target.getString(R.string.qr_no_cornerstone_qr_detected)
					state.error.isNotEmpty() -> state.error
					else -> target.getString(R.string.qr_settings_failure)
				}

				// Every failure except NoCameraPermissionException starts
				// MarkAttendanceRetryLambda on the scope from coroutineUtils.createMainScope().
				if (state.exception !is NoCameraPermissionException) {
					target.coroutineUtils.createMainScope().launch { MarkAttendanceRetryLambda(state, target)() }
				}

				target.showMessage(errorMessage, 1)
				target.viewModel.logAnalyticsEvent(AppAnalytics.AmplitudeEventType.UPDATE_ATTENDANCE_ERROR, target.viewModel.qrCodeType, errorMessage)
			}
			is MarkAttendanceState.Initialized -> {
				// With the camera disabled, an Initialized state leaves the views and the camera
				// as they are.
				if (target.cameraEnabled) {
					target.binding!!.cameraView.visibility = View.VISIBLE
					target.binding!!.scanOverlay.visibility = View.VISIBLE
					target.binding!!.scanHint.visibility = View.VISIBLE
					target.binding!!.successIcon.visibility = View.GONE
					target.binding!!.successMessage.visibility = View.GONE
					target.binding!!.successAction.visibility = View.GONE
					target.viewModel.cameraHelper.startCamera(target.viewLifecycleOwner, target.binding!!.cameraView)
				}
			}
			else -> {}
		}
	}
}
