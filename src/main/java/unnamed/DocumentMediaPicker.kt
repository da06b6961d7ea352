package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.lang.ref.WeakReference

/**
 * Picks a file of the given MIME types with the system's document picker for the smart-card detail's project upload
 * (LXPDetailFragment.openMediaPicker): the picked file is copied to filePath when shouldSaveFile is set, and handed to
 * the launch's onPicked as a PickedFile, or to onFailed with the reason. The document picker needs no storage
 * permission, so the dialog texts are kept for the caller but no dialog is needed. Built with its fragment, so its
 * result launcher is registered before the fragment is created. Written from its caller (unnamed/MediaPicker.kt is
 * another version: SelectionMode, PickMediaContract, List<AttachmentState>).
 */
class MediaPicker(private val fragmentRef: WeakReference<out Fragment>) : DefaultLifecycleObserver {
    var mimeTypes: Array<String> = arrayOf("*/*")
    var onSuccess: () -> Unit = {}
    var onFailure: () -> Unit = {}
    var filePath: String = ""
    var shouldSaveFile: Boolean = false
    /** An observation attachment's picker (ObservationAttachmentBottomSheetFragment): the copy's name in the folder filePath, and the largest file it takes in KB (-1: any). */
    var fileName: String? = null
    var maxFileSize: Float = -1f

    private var primaryColor: Int = 0
    private var rationaleTexts: List<String>? = null
    private var settingsTexts: List<String>? = null
    private var onPicked: (List<PickedFile>) -> Unit = {}
    private var onFailed: (List<PickedFile>) -> Unit = {}

    private val launcher: ActivityResultLauncher<Array<String>>? =
        fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.OpenDocument(), UriResultCallback(this))

    fun setPrimaryColor(color: Int) {
        primaryColor = color
    }

    fun setRationaleDialogTexts(description: String, title: String, ok: String, cancel: String) {
        rationaleTexts = listOf(description, title, ok, cancel)
    }

    fun setSettingsDialogTexts(title: String, settings: String, cancel: String, description: String) {
        settingsTexts = listOf(description, title, settings, cancel)
    }

    fun launch(onPicked: (List<PickedFile>) -> Unit, onFailed: (List<PickedFile>) -> Unit) {
        this.onPicked = onPicked
        this.onFailed = onFailed
        launcher?.launch(mimeTypes)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onPicked = {}
        onFailed = {}
    }

    /** The picked documents, as the picker's result callback (UriResultCallback) hands them. */
    fun handleSelectedUris(uris: List<Uri>) = uris.forEach { onResult(it) }

    /** Nothing picked (the picker closed) calls neither callback. */
    private fun onResult(uri: Uri?) {
        if (uri == null) return
        val context = fragmentRef.get()?.context ?: return
        try {
            val resolver = context.contentResolver
            var name: String? = uri.lastPathSegment
            var size = 0L
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                }
            }
            var dataPath: String? = uri.toString()
            if (shouldSaveFile && filePath.isNotBlank()) {
                val target = fileName?.let { File(filePath, it + (name?.substringAfterLast('.', "")?.takeIf { ext -> ext.isNotEmpty() }?.let { ext -> ".$ext" } ?: "")) } ?: File(filePath)
                target.parentFile?.mkdirs()
                resolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
                dataPath = target.path
                size = target.length()
            }
            if (maxFileSize > 0 && size > maxFileSize * 1024) {
                onFailed(listOf(PickedFile(failureReason = UploadFailureReason.FILE_SIZE_EXCEED)))
                onFailure()
                return
            }
            onPicked(listOf(PickedFile(name, resolver.getType(uri), dataPath, size)))
            onSuccess()
        } catch (e: SecurityException) {
            onFailed(listOf(PickedFile(failureReason = UploadFailureReason.PERMISSION_ISSUE)))
            onFailure()
        } catch (e: Exception) {
            onFailed(listOf(PickedFile(failureReason = UploadFailureReason.EXCEPTION_IN_CONTENT_RESOLVER)))
            onFailure()
        }
    }
}
