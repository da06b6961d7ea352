package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.lang.ref.WeakReference

/**
 * Takes one photo (or video) with the device's camera app for an attachment (ObservationAttachmentBottomSheetFragment's
 * take-photo row): asks for the camera permission when it is not granted, hands the camera app a file under filePath
 * named fileName (through the app's FileProvider), and passes the file taken to onSuccess as a PickedFile, or the
 * reason to onFailure (no permission, over maxFileSize KB). Built with its fragment, so its result launchers are
 * registered before the fragment is created. Written from its caller (the first commit's ImageVideoPicker is another
 * version: its StateMachines result, PermissionHelper and MediaUriHelper are in no file of this shape).
 */
class CameraCapture(private val fragmentRef: WeakReference<out Fragment>, private val mediaType: CaptureMediaType) {
    private var maxFileSize = -1f
    private var fileName: String? = null
    private var filePath: String = ""
    private var alwaysAskPermission = false
    private var accentColor = 0
    private var rationaleTexts: List<String>? = null
    private var settingsTexts: List<String>? = null
    private var target: File? = null
    private var onSuccess: (List<PickedFile>) -> Unit = {}
    private var onFailure: (List<PickedFile>) -> Unit = {}

    // A photo goes through the first commit's TakePhotoContract (the camera app writes to the Uri it is handed).
    private val captureLauncher: ActivityResultLauncher<Uri>? = fragmentRef.get()?.registerForActivityResult(
        if (mediaType == CaptureMediaType.IMAGE) TakePhotoContract() as ActivityResultContract<Uri, Boolean> else ActivityResultContracts.CaptureVideo()
    ) { taken -> onCaptured(taken) }

    private val permissionLauncher: ActivityResultLauncher<String>? =
        fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) capture() else onFailure(listOf(PickedFile(failureReason = UploadFailureReason.PERMISSION_ISSUE)))
        }

    fun setMaxFileSize(kilobytes: Float) { maxFileSize = kilobytes }
    fun setFileName(name: String) { fileName = name }
    fun setFilePath(path: String) { filePath = path }
    fun setAlwaysAskPermission(always: Boolean) { alwaysAskPermission = always }
    fun setAccentColor(color: Int) { accentColor = color }

    fun setRationaleDialogTexts(description: String, title: String, ok: String, cancel: String) {
        rationaleTexts = listOf(description, title, ok, cancel)
    }

    fun setSettingsDialogTexts(title: String, settings: String, cancel: String, description: String) {
        settingsTexts = listOf(description, title, settings, cancel)
    }

    fun requestPermissionThen(onSuccess: (List<PickedFile>) -> Unit, onFailure: (List<PickedFile>) -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        val context = fragmentRef.get()?.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) capture()
        else permissionLauncher?.launch(Manifest.permission.CAMERA)
    }

    private fun capture() {
        val context = fragmentRef.get()?.context ?: return
        val file = File(filePath, (fileName ?: (System.currentTimeMillis() / 1000).toString()) +
            if (mediaType == CaptureMediaType.IMAGE) ".jpg" else ".mp4")
        file.parentFile?.mkdirs()
        target = file
        captureLauncher?.launch(FileProvider.getUriForFile(context, context.packageName, file))
    }

    /** The camera app closed without a picture: nothing is handed on. */
    private fun onCaptured(taken: Boolean) {
        val file = target ?: return
        if (!taken || !file.exists() || file.length() == 0L) return
        if (maxFileSize > 0 && file.length() > maxFileSize * 1024) {
            file.delete()
            onFailure(listOf(PickedFile(failureReason = UploadFailureReason.FILE_SIZE_EXCEED)))
            return
        }
        onSuccess(listOf(PickedFile(file.name, if (mediaType == CaptureMediaType.IMAGE) "image/jpeg" else "video/mp4", file.path, file.length())))
    }
}
