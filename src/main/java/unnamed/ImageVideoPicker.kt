/*
 * Captures one photo or one video with the camera and hands the result to callbacks supplied by
 * the caller. The picker observes its owner's lifecycle and registers an activity-result launcher
 * for the chosen media type in onCreate. requestMedia stores the callbacks and asks for the camera
 * permission. prepareMediaUri creates the target file and its FileProvider URI, and it must run
 * first, because processCapturedMedia reads mediaUri to turn a successful capture into a
 * StateMachines entry with a resolved path, or into a failure carrying an UploadFailureReason.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.file.Paths
import kotlin.io.path.createTempFile

class ImageVideoPicker(reference2: WeakReference<LifecycleOwner>, val mediaType: CaptureMediaType) :
    PermissionHelper(reference2) {

    /**
     * Assigned in onCreate; if registration threw, the property stays uninitialised and any read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Uri>
    /**
     * Written by prepareMediaUri; it is null when there is no activity, no application context, or
     * no file could be created.
     */
    var mediaUri: Uri? = null
    /**
     * Both callbacks are overwritten on every requestMedia call.
     */
    var onSuccess: (List<StateMachines>) -> Unit = SemanticsConfigurer(1)
    var onFailure: (List<StateMachines>) -> Unit = EmptyListCallback()
    /**
     * -1 means no limit; a positive value is sent as MediaStore.EXTRA_DURATION_LIMIT, which is in
     * seconds.
     */
    var videoDurationLimit = -1
    init {
        // If the owner reference is already cleared, no observer is added, so onCreate never runs
        // and launcher is never set.
        reference2.get()?.lifecycle?.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // registerForActivityResult throws IllegalStateException once the owner is at least
        // STARTED; that exception is caught here.
        try {
            launcher = owner.registerLauncher()
            resolveActivity()

        } catch (e: IllegalStateException) {
            ImageVideoPicker::class.simpleName
            e.message

        }
    }

    fun requestMedia(onSuccess: (List<StateMachines>) -> Unit, onFailure: (List<StateMachines>) -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        permissionManager.apply {
            permissionGroups.addAll(arrayOf(Permission.CAMERA))
            // Camera is the only permission added; the outcome goes to the handler passed here,
            // not straight to the capture.
            requestPermissions(MultiActionClickHandler(this@ImageVideoPicker, 2))
        }

    }

    fun setRationaleTexts(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        setRationaleDialogTexts(description, title, positiveButtonText, negativeButtonText)
    }

    /**
     * The order differs from setRationaleTexts: description comes last here.
     */
    fun setSettingsTexts(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ) {
        setSettingsDialogTexts(title, navigateToSettingsButtonText, negativeButtonText, description)
    }


    /**
     * Builds directory/name plus .jpg or .mp4, using epoch seconds when fileName is null (1234567
     * ms gives "1234.jpg"). The Boolean is true only if createNewFile made a new file and false if
     * it already existed.
     */
    @Throws(IOException::class)
    fun createMediaFile(directory: String?, fileName: String?): Pair<File, Boolean> =
        File(
            "$directory/${fileName ?: (System.currentTimeMillis() / 1000)}${if (mediaType == CaptureMediaType.IMAGE) ".jpg" else ".mp4"}"
        ).let {
            it.parentFile?.mkdirs()
            it to it.createNewFile()
        }

    /**
     * The owner must be an AppCompatActivity or a Fragment; any other LifecycleOwner fails the
     * cast with ClassCastException, which the IllegalStateException catch in onCreate does not
     * handle.
     */
    fun LifecycleOwner.registerLauncher() =
        when (this) {
            is AppCompatActivity -> when (mediaType) {
                CaptureMediaType.IMAGE -> registerForActivityResult(TakePhotoContract(), ImageResultCallback(this@ImageVideoPicker))
                CaptureMediaType.VIDEO -> registerForActivityResult(VideoCaptureContract(), ViewListenerAdapter(this@ImageVideoPicker))
            }

            else -> when (mediaType) {
                CaptureMediaType.IMAGE -> (this as Fragment).registerForActivityResult(
                    TakePhotoContract(), ImageResultListener(this@ImageVideoPicker)
                )

                CaptureMediaType.VIDEO -> (this as Fragment).registerForActivityResult(
                    VideoCaptureContract(), BooleanResultListener(this@ImageVideoPicker)
                )
            }
        }


    /**
     * An inner class so it can read and reset the picker's videoDurationLimit; the input URI
     * becomes EXTRA_OUTPUT, the place the camera app writes the video.
     */
    inner class VideoCaptureContract : ActivityResultContract2<Uri, Boolean>() {
        override fun createIntent(context: Context, input: Uri): Intent =
            MediaStore.ACTION_VIDEO_CAPTURE.let {
                Intent(it).putExtra(MediaStore.EXTRA_OUTPUT, input).also { intent ->
                    // the duration limit applies to a single capture only
                    if (videoDurationLimit > 0) {
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDurationLimit)
                        videoDurationLimit = -1
                    } else videoDurationLimit = -1
                }
            }
    }

    /**
     * With a null directory, createMediaFile is skipped and createTempFile uses the default temp
     * directory, with fileName as the prefix. An IOException leaves the file null, so mediaUri
     * also ends up null.
     */
    fun prepareMediaUri(directory: String?, fileName: String?) {
        val file2 = try {
            val created = directory?.let { createMediaFile(it, fileName) }
            // an already existing file is not reused; a temp file is created instead
            if (created?.second == true) created.first else createTempFile(
                directory?.let(Paths::get),
                fileName,
                if (mediaType == CaptureMediaType.IMAGE) ".jpg" else ".mp4"
            ).toFile()
        } catch (e: IOException) {
            null
        }
        activity?.let { activity2 ->
            val application = findActivity(activity2)?.applicationContext
            // The package name is used as the FileProvider authority, so a provider with exactly
            // that authority must be declared; getUriForFile throws IllegalArgumentException if
            // the file lies outside its configured paths.
            val mediaUri2 = if (application == null || file2 == null) null else FileProvider.getUriForFile(
                application, activity2.packageName, file2
            )
            this.mediaUri = mediaUri2
        } ?: run {
            mediaUri = null
        }
    }

    /**
     * Three outcomes: success true resolves the media asynchronously; otherwise a non-null error
     * goes to onFailure; and with no success and no error, onSuccess gets an empty list.
     */
    fun processCapturedMedia(success: Boolean?, error: UploadFailureReason?) {
        when {
            success == true -> {
                // reportCaptureFailure calls back with success false and an error, which lands in
                // the onFailure branch, so the recursion ends there.
                if (activity == null) return reportCaptureFailure()
                activity?.let { activity2 ->
                    val application =
                        findActivity(activity2)?.applicationContext ?: return reportCaptureFailure()
                    // If the lifecycle owner is gone, nothing is launched and neither callback is
                    // invoked.
                    lifecycleOwnerRef.get()?.lifecycleScope?.launch {
                        val list = mutableListOf<StateMachines>()
                        val media =
                            MediaUriHelper.resolveMediaInfo(
                                application, mediaUri ?: return@launch reportCaptureFailure(), false, Float.MAX_VALUE, 1L, pendingTitle, pendingPositiveText
                            )
                        media?.let { list.add(it) }

                        // The list holds at most one entry, so this fails when resolution returned
                        // null or the single entry carries an error.
                        if (list.isEmpty() || list.any { mediaInfo -> mediaInfo.error != null }) {
                            val error =
                                UploadFailureReason.OTHER_REASON.apply {
                                    setDetails(
                                        "Unable to fetch details from Uri which is created from the given path"
                                    )
                                }
                            processCapturedMedia(false, error)
                        } else {
                            // With pendingPositiveText "/x" and name "a.jpg" the path becomes
                            // "/x/a.jpg"; otherwise the original path is appended to a builder
                            // made from the parent of filesDir, and it becomes null if that parent
                            // is null.
                            list.forEach {
                                it.path = if (pendingPositiveText != null)
                                    "$pendingPositiveText/${it.name}"
                                else application.filesDir?.parent?.baseDirBuilder()?.append(it.path)?.toString()
                            }
                            onSuccess(list)
                        }
                    }

                }
            }
            // Only the error field and a false flag are set on this entry.
            error != null -> onFailure(listOf(StateMachines(null, null, null, null, null, null, false, null, null, error)))
            else -> onSuccess(emptyList())
        }
    }

    /**
     * Used whenever the activity, application context or mediaUri is missing after a successful
     * capture.
     */
    private fun reportCaptureFailure() {
        val error = UploadFailureReason.OTHER_REASON.apply {
            setDetails("Unable to access the captured media")
        }
        processCapturedMedia(false, error)
    }
}
