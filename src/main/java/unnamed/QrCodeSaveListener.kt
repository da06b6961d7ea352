/*
 * Saves the QR code image to the device when clicked. From Android Q on, it writes a PNG straight
 * through MediaStore. On older versions, it hands the work to SaveQrCodeJob in a new main scope.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.zalnovik.learning.R
import com.zalnovik.learning.qrCode.UserQRCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class QrCodeSaveListener(
    val fragment: UserQRCodeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Nothing happens if the fragment has no context or the insert returns null.
            fragment.context?.let { context ->
                val values =
                    ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "ILT QR Code")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots/")
                        // IS_PENDING 1 hides the entry from other apps until it is cleared below.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                val uri = context.contentResolver.insert(collection, values)
                uri?.let {
                    // use closes the stream even if compressing throws. PNG is lossless, so the
                    // quality value 90 has no effect.
                    context.contentResolver.openOutputStream(uri).use { output ->
                        fragment.binding!!.qrCodeImage.drawable?.toBitmap()?.compress(
                            Bitmap.CompressFormat.PNG,
                            90,
                            output!!,
                        )
                        // The message and the analytics event follow the compress call inside the
                        // stream block.
                        fragment.viewModel.systemMessageUtil.showMessage(
                            context,
                            R.string.qr_code_saved_to_device,
                        )
                        fragment.viewModel.trackEvent(AppAnalytics.AmplitudeEventType.SAVE_QR_CODE_LOCALLY_SUCCESS)
                    }
                    // Clearing first makes the update change only IS_PENDING, which publishes the
                    // saved image.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    context.contentResolver.update(uri, values, null, null)
                }
            }
        } else {
            // The scope goes into a Ref so the completion handler, built with 1, can reach the
            // same scope after the job ends.
            val tempScope = Ref.ObjectRef<CoroutineScope>()
            val scope = fragment.viewModel.coroutineUtils.createMainScope()
            tempScope.element = scope
            scope.launch(
                block = SaveQrCodeJob(fragment, null),
            ).invokeOnCompletion(
                ScopeCompletionHandler(1, tempScope),
            )
        }
    }
}
