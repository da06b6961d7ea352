/*
 * Saves a base64 QR-code image on API 29 and above, or deals with storage permission on older
 * versions. On the newer path the decoded bytes go into a pending Downloads entry, which is then
 * released. On the older path this method writes nothing: it reports an already granted permission
 * to the listener, shows a rationale dialog, or launches the permission request.
 */
package unnamed

import timber.log.Timber

import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.zalnovik.learning.R

import java.io.IOException

import kotlin.io.use
import kotlin.text.substringAfter

class QrCodeImageSaver(
    val activity: FragmentActivity,
    val permissionHelper: LoginMfaPermissionRequester
) {
    @Throws(IOException::class)
    fun saveQrCodeToDevice(base64String: String) {
        // Only API 29 and above can write to MediaStore.Downloads without the storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // substringAfter returns the whole string when "base64," is absent, so both a data-URI
            // and bare base64 input work. For example, "data:image/png;base64,QUJD" decodes
            // "QUJD". Invalid base64 makes decode throw IllegalArgumentException.
            val decodedString = Base64.decode(base64String.substringAfter("base64,"), Base64.DEFAULT)
            val displayName = "MFA_QR_Code_Image_${System.currentTimeMillis()}.png"

            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, displayName)
                put(MediaStore.Downloads.MIME_TYPE, "image/png")
                // A pending entry stays hidden from other apps until IS_PENDING is set back to 0
                // after the bytes are written.
                put(MediaStore.Downloads.IS_PENDING, 1)
            }

            val resolver = activity.contentResolver
            val uri =
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

            // If insert returns null, nothing is written, but the toast below is still shown.
            uri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    outputStream.write(decodedString)
                }
                // Clearing first means the update changes only IS_PENDING and does not rewrite the
                // name or type.
                contentValues.clear()
                contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
                resolver.update(it, contentValues, null, null)
            }
            activity.showToast(R.string.qr_code_saved_to_device)
        } else {

            val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE

            if (ContextCompat.checkSelfPermission(
                    permissionHelper.activity, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.v("MFA----------- PERMISSION_GRANTED ")
                // When permission is already granted, the listener receives true and any saving is
                // left to it.
                permissionHelper.permissionListener.onPermissionResult(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    permissionHelper.activity, permission
                )
            ) {
                Timber.v("MFA----------- shouldShowRequestPermissionRationale true")
                // The dialog's positive button launches the permission request and the negative
                // button does nothing. The last argument is passed as true.
                permissionHelper.systemMessageUtil.createDialog(
                    permissionHelper.activity,
                    R.string.app_name,
                    R.string.write_to_storage_permission_is_required,
                    R.string.alert_ok,
                    R.string.cancel,
                    { permissionHelper.requestPermissionLauncher.launch(permission) },
                    { },
                    true
                ).show()
            } else {
                permissionHelper.requestPermissionLauncher.launch(permission)
                Timber.v("MFA----------- shouldShowRequestPermissionRationale false ask permission")
            }

        }
    }

}
