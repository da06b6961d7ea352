/*
 * Wraps the media picker in an object that follows its owner's lifecycle. On the owner's onCreate
 * it registers a single or multiple pick launcher and resolves the selection limit. pickMedia
 * stores the result handlers. On Android 10 it asks for a permission first and opens the picker
 * after a delay once the permission is granted; on other versions it opens the picker at once.
 * Each result callback passes its URIs to handleSelectedUris, which rejects too many selections or
 * hands the list to collectSelectedUris in the owner's lifecycleScope.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MediaPicker(
    private val lifecycleOwnerRef: WeakReference<LifecycleOwner>,
    private val pickerType: SelectionMode
) : PermissionHelper(lifecycleOwnerRef) {

    /**
     * PermissionResultHandler waits this long after a grant before it launches the picker.
     */
    val delayMillis = 1000L

    /**
     * This is set only in onCreate. If launchPicker runs before that, or after registration
     * failed, the unset lateinit throws.
     */
    private lateinit var pickerResultLauncher: ActivityResultLauncher<PickerRequest>
    /**
     * A value of -1 means no limit has been resolved yet, and onCreate replaces it.
     */
    private var maxItems = -1
    /**
     * When this is non-null, launchPicker asks for this URI instead of mediaRequest.
     */
    private var uriString: String? = null

    private var mediaRequest: PickMediaContract.Request = PickMediaContract.AnyMedia

    /**
     * The factory accepts only a Fragment owner.
     */
    object MediaPickerFactory{
        @JvmStatic
        fun create(lifecycleOwner: Fragment, mediaPickerCount: SelectionMode): MediaPicker = MediaPicker(
            WeakReference(lifecycleOwner),
            mediaPickerCount
        )
    }

    /**
     * These no-op defaults let results arrive safely even before pickMedia has supplied real
     * handlers.
     */
    private var onSuccess: (List<AttachmentState>) -> Unit = DefaultSuccessHandler()
    private var onFailure: (List<AttachmentState>) -> Unit = DefaultFailureHandler()

    init {
        // A new observer is brought up to the owner's current state, so onCreate runs now or once
        // the owner is created. If the owner has already been collected, nothing is registered.
        lifecycleOwnerRef.get()?.lifecycle?.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        try {
            // On API 33 and above, -1 becomes MediaStore's own limit. On older versions -1 becomes
            // Int.MAX_VALUE. An explicit value is kept unchanged.
            maxItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && maxItems == -1) {
                MediaStore.getPickImagesMaxLimit()
            } else if (maxItems == -1) {
                Int.MAX_VALUE
            } else {
                maxItems
            }

            // maxItems must be resolved before this call because the multiple contract receives
            // it.
            pickerResultLauncher = createLauncher(owner)
            registerPermissionLauncher()
        } catch (e: IllegalStateException) {
            // Registering for a result fails once the owner is past its creation; the picker stays unregistered.
        }
    }

    fun createLauncher(owner: LifecycleOwner): ActivityResultLauncher<PickerRequest> {
        // Any owner that is not an AppCompatActivity is cast to Fragment.
        return if (owner is AppCompatActivity) {
            when (pickerType) {
                SelectionMode.SINGLE -> owner.registerForActivityResult(
                    PickMediaContract(), UriResultCallback(this)
                )

                SelectionMode.MULTIPLE -> owner.registerForActivityResult(
                    PickMultipleContract(maxItems), UriListResultCallback(this)
                )
            }
        } else {
            when (pickerType) {
                SelectionMode.SINGLE -> (owner as Fragment).registerForActivityResult(
                    PickMediaContract(), UriPickCallback(this)
                )

                SelectionMode.MULTIPLE -> (owner as Fragment).registerForActivityResult(
                    PickMultipleContract(maxItems), ListObserver(this)
                )
            }
        }
    }

    fun launchPicker() {
        // uriString takes precedence over mediaRequest.
        pickerResultLauncher.launch(
            uriString?.let {
                createImagePickRequest(PickMediaContract.SpecificUri(it))
            } ?: createImagePickRequest(mediaRequest)
        )
    }

    fun pickMedia(
        onSuccess: (List<AttachmentState>) -> Unit,
        onFailure: (List<AttachmentState>) -> Unit
    ) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure

        // On Android 10 the matching permission is requested before the picker opens.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {

            // Images and Videos map to their own permissions, and every other request falls back
            // to Storage.
            val permission = when (mediaRequest) {
                PickMediaContract.Images -> Permission.Images
                PickMediaContract.Videos -> Permission.Videos
                PickMediaContract.AnyMedia -> Permission.Storage
                else -> Permission.Storage
            }
            permissionManager.apply {
                addPermissions(permission)
                // A grant opens the picker after a delay. A denial reports through the onFailure
                // passed here.
                requestPermissions(PermissionResultHandler(this@MediaPicker, onFailure))
            }
        } else {
            launchPicker()
        }
    }


    fun handleSelectedUris(list: List<Uri>) {
        val failureMessages = mutableListOf<AttachmentState>()

        // For example, with maxItems 5 and 6 URIs chosen, only FILE_COUNT_EXCEED is reported and
        // nothing is collected. An empty list still continues past this check.
        if (pickerType == SelectionMode.MULTIPLE && list.size > maxItems) {
            onFailure(listOf(UploadFailureReason.FILE_COUNT_EXCEED.toAttachmentState()))
            return
        }

        // If the owner is gone, neither handler is called. The coroutine is cancelled together
        // with the owner's lifecycle.
        lifecycleOwnerRef.get()?.lifecycleScope?.launch() {
            collectSelectedUris(list, this@MediaPicker, failureMessages)
        }
    }


    /**
     * The texts are forwarded to PermissionHelper in the order title, button, negative,
     * description.
     */
    fun showSettingsDialog(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ) {
        setSettingsDialogTexts(
            title,
            navigateToSettingsButtonText,
            negativeButtonText,
            description,
        )
    }

     /**
      * Unlike showSettingsDialog, this takes the description first.
      */
     fun showRationaleDialog(
         description: String,
         title: String,
         positiveButtonText: String,
         negativeButtonText: String
    ) {
        setRationaleDialogTexts(
            description,
            title,
            positiveButtonText,
            negativeButtonText,
        )
    }
}

/**
 * The callback holds a strong reference to the picker despite the field's name.
 */
private class ListObserver(mediaPicker: MediaPicker) : ActivityResultCallback<List<Uri>> {
    private val mediaPickerRef = mediaPicker
    override fun onActivityResult(result: List<Uri>) {
        mediaPickerRef.handleSelectedUris(result)
    }
}

private class UriPickCallback(
    private val mediaPicker: MediaPicker
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        // A null result, such as a cancelled pick, becomes an empty list.
        mediaPicker.handleSelectedUris(if (result != null) listOf(result) else emptyList())
    }
}

private class UriResultCallback(
    private val mediaPicker: MediaPicker
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        mediaPicker.handleSelectedUris(if (result != null) listOf(result) else emptyList())
    }
}

private class UriListResultCallback(
    private val mediaPicker: MediaPicker
) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        mediaPicker.handleSelectedUris(result)
    }
}


private class PermissionResultHandler(
    private val mediaPicker: MediaPicker,
    private val onFailure: (List<AttachmentState>) -> Unit
) : PermissionResultCallback {
    override fun onAnyPermissionPermanentlyDenied() = onFailure(
        listOf(
            UploadFailureReason.PERMANENTLY_PERMISSION_DENIED.toAttachmentState()
        )
    )

    override fun onAnyPermissionDenied() = onFailure(listOf(UploadFailureReason.PERMISSION_DENIED.toAttachmentState()))

    override fun onPermissionGranted() {
        // MainScope is not bound to the owner, so a fresh, uncancelled scope is made for each
        // grant and can outlive the owner.
        MainScope().launch {
            delay(mediaPicker.delayMillis)
            try {
                mediaPicker.launchPicker()
            } catch (e: IllegalStateException) {
                // The owner was destroyed during the delay, so its launcher is no longer registered.
            }
        }
    }
}

/**
 * This runs until pickMedia replaces it and ignores the list.
 */
private class DefaultSuccessHandler : (List<AttachmentState>) -> Unit {
    override fun invoke(list: List<AttachmentState>) {

    }
}

/**
 * This runs until pickMedia replaces it and drops every failure.
 */
private class DefaultFailureHandler : (List<AttachmentState>) -> Unit {
    override fun invoke(list: List<AttachmentState>) {
    }
}
