package unnamed

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.lang.ref.WeakReference

/**
 * Takes a picture (or a video) with the device's camera for the smart-card detail's Upload file action
 * (LxpActionHandler2): the caller sets the file's name and folder, the dialogs' texts and its callbacks; with
 * isCameraRequested set, setCallbacks asks for the camera permission (explaining first when the system says to, or
 * sending the user to the app's settings once it is refused for good) and opens the camera. Built with its fragment,
 * so its result launchers are registered before the fragment is created.
 */
class MediaCapture(private val fragmentRef: WeakReference<out Fragment>, private val type: MediaCaptureType) {
    var fileName: String = ""
    var filePath: String = ""
    var isCameraRequested: Boolean = false

    /** The dialogs' button colour (the theme's accent). */
    private var buttonColor: Int = 0
    private var rationaleTexts: List<String>? = null
    private var settingsTexts: List<String>? = null
    private var onSuccess: (File) -> Unit = {}
    private var onFailure: () -> Unit = {}
    private var capturedFile: File? = null

    private val permissionLauncher: ActivityResultLauncher<String>? =
        fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) capture() else onDenied()
        }

    private val captureLauncher: ActivityResultLauncher<Uri>? = fragmentRef.get()?.let { fragment ->
        val onResult: (Boolean) -> Unit = { taken ->
            val file = capturedFile
            if (taken && file != null && file.exists()) onSuccess(file) else onFailure()
        }
        if (type == MediaCaptureType.VIDEO) {
            fragment.registerForActivityResult(ActivityResultContracts.CaptureVideo(), onResult)
        } else {
            fragment.registerForActivityResult(ActivityResultContracts.TakePicture(), onResult)
        }
    }

    fun setRequestCode(color: Int) {
        buttonColor = color
    }

    fun setRationaleDialogTexts(description: String, title: String, ok: String, cancel: String) {
        rationaleTexts = listOf(description, title, ok, cancel)
    }

    fun setSettingsDialogTexts(title: String, settings: String, cancel: String, description: String) {
        settingsTexts = listOf(description, title, settings, cancel)
    }

    fun setCallbacks(onSuccess: (File) -> Unit, onFailure: () -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        if (isCameraRequested) {
            isCameraRequested = false
            requestCamera()
        }
    }

    private fun requestCamera() {
        val fragment = fragmentRef.get() ?: return
        val texts = rationaleTexts
        if (texts != null && fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showDialog(fragment, texts) { permissionLauncher?.launch(Manifest.permission.CAMERA) }
        } else {
            permissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    /** Refused: refused for good (no rationale to show any more) sends the user to the app's settings. */
    private fun onDenied() {
        val fragment = fragmentRef.get()
        val texts = settingsTexts
        if (fragment != null && texts != null && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showDialog(fragment, texts) {
                fragment.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
                )
            }
        }
        onFailure()
    }

    private fun capture() {
        val fragment = fragmentRef.get() ?: return
        val context = fragment.requireContext()
        val suffix = if (type == MediaCaptureType.VIDEO) ".mp4" else ".jpg"
        val file = File(filePath.substringBeforeLast('/', filePath), fileName + suffix)
        file.parentFile?.mkdirs()
        capturedFile = file
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        captureLauncher?.launch(uri)
    }

    private fun showDialog(fragment: Fragment, texts: List<String>, onConfirm: () -> Unit) {
        val (description, title, confirm, cancel) = texts
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(confirm) { _, _ -> onConfirm() }
            .setNegativeButton(cancel, null)
            .show()
        // The caller passes the theme's colour, or a colour resource when the theme has none.
        if (buttonColor != 0) {
            val color = runCatching { fragment.requireContext().getColor(buttonColor) }.getOrDefault(buttonColor)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
        }
    }
}
