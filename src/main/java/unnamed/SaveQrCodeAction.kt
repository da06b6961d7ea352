/*
 * Acts on the storage permission result for the QR screen. When granted, it saves the shown QR
 * image to the device gallery, confirms with a message and records an analytics event; otherwise
 * it shows a badge asking for the permission.
 */
package unnamed

import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.zalnovik.learning.R
import com.zalnovik.learning.qrCode.UserQRCodeFragment

class SaveQrCodeAction(
    private val granted: Boolean,
    private val fragment: UserQRCodeFragment
) {
    fun run() {
        if (granted) {
            // Nothing happens if the fragment has no context; binding must be non-null here, or
            // the !! throws.
            fragment.context?.let { ctx ->
                val resolver = ctx.getContentResolver()
                val binding = fragment.binding!!
                MediaStore.Images.Media.insertImage(
                    resolver,
                    binding.qrCodeImage.drawable?.toBitmap(),
                    "ILT QR Code",
                    "ILT QR Code"
                )
                val viewModel = fragment.viewModel
                viewModel.systemMessageUtil.showMessage(ctx, R.string.qr_code_saved_to_device)
                viewModel.trackEvent(AppAnalytics.AmplitudeEventType.SAVE_QR_CODE_LOCALLY_SUCCESS)
            }
        } else {
            val viewModel = fragment.viewModel
            val act = fragment.activity as AppCompatActivity
            viewModel.systemMessageUtil.showBadge(act, R.string.write_to_storage_permission_is_required, null, true)
        }
    }
}
