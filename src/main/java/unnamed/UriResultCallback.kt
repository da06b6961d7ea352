package unnamed

import android.net.Uri

internal class UriResultCallback(private val picker: MediaPicker) : ResultCallback<Uri?> {
    override fun onResult(uri: Uri?) {
        // A null uri is ignored; otherwise it is passed on as a one-element list.
        uri?.let {
            picker.handleSelectedUris(listOf(uri))
        }
    }
}
