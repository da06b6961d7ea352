/*
 * Passes a non-null result Uri to the picker as a one-element list and ignores null.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

internal class UriResultCallback(private val picker: MediaPicker) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        uri?.let {
            picker.handleSelectedUris(listOf(uri))
        }
    }
}
