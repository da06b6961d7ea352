package unnamed

import android.net.Uri

/**
 * Passes a picked URI, if any, to the MediaPicker.
 */
class UriPickCallback(selectedFile: MediaPicker) : ResultCallback<Uri?> {
    override fun onResult(me: Uri?)
    {
        // A null result is dropped; a picked URI is passed on as a one-element list.
        if (me != null)
        {
            fragment.handleSelectedUris(listOf(me))
        }
    }
    //region   =============================   DECLARATION    ============================================
    val fragment: MediaPicker
    //endregion

    init {
        fragment=selectedFile
    }
}
