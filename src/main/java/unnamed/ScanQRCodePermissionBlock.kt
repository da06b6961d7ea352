/*
 * Requests camera permission for the QR scanner. On grant it moves the attendance state to
 * Initialized. On denial it shows a badge and moves the state to Failure.
 */
package unnamed

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.NoCameraPermissionException
import com.zalnovik.learning.qrCode.ScanQRCodeFragment

class ScanQRCodePermissionBlock(private val fragment: ScanQRCodeFragment) {
    suspend operator fun invoke() {
        (fragment.activity as? AppCompatActivity)?.let {
            // If the activity is not an AppCompatActivity, no request is made and the flag keeps
            // its earlier value.
            fragment.cameraPermissionGranted = CoroutineHelper.requestPermission(it, Manifest.permission.CAMERA)
        }
        if (fragment.cameraPermissionGranted) {
            // Observing needs viewLifecycleOwner, which exists only while the view does. Without a
            // view, the state is still set to Initialized.
            if (fragment.view != null) {
                fragment.viewModel.cameraHelper.state.observe(
                    fragment.viewLifecycleOwner,
                    ObserverCallback(fragment, 1)
                )
            }
            fragment.viewModel.setAttendanceState(MarkAttendanceState.Initialized(fragment.viewModel.currentUser))
        } else {
            // The same string resource is shown in the badge and used as the Failure message, with
            // NoCameraPermissionException as the cause.
            fragment.viewModel.dialogHelper.showBadge(
                fragment.requireActivity(),
                R.string.qr_camera_persmission_is_required,
                null,
                true
            )

            val user = fragment.viewModel.currentUser
            val message = fragment.getString(R.string.qr_camera_persmission_is_required)
            val cause: Exception = NoCameraPermissionException()
            fragment.viewModel.setAttendanceState(MarkAttendanceState.Failure(user, message, cause))
        }
    }
}
