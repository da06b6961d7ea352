/*
 * Forwards a boolean activity result to the dialog's onPermissionResult, with null as its second
 * argument.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback

class BooleanResultListener(private val dialog: CameraPermissionDialog) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        dialog.onPermissionResult(result, null)
    }
}
