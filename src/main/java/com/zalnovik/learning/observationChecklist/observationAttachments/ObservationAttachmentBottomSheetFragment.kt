/*
 * Shows a bottom sheet from which the user adds one attachment to either an observation or a note,
 * using a file picker or the camera. onViewCreated reads the portal's attachment preferences for
 * the mode given by the isObservation navigation argument. It stores the allowed types, the size
 * and count limits, and the app-private folder that files are saved in. onClick then configures
 * MediaPicker or CameraCapture with those values and starts it. A successful pick goes to
 * uploadAttachments, which either hands the file to the shared note view model or builds an
 * attachment record and adds it through the details view model on a background coroutine; failures
 * go to showUploadError, which shows a toast.
 */
package com.zalnovik.learning.observationChecklist.observationAttachments

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CameraCapture
import unnamed.DateUtils
import unnamed.GuidelineUtil
import unnamed.MediaPicker
import unnamed.CaptureMediaType
import androidx.navigation.NavArgsLazy
import androidx.navigation.navGraphViewModels
import unnamed.NumberUtils
import unnamed.ObservationAttachmentArgs
import unnamed.ObservationAttachmentSheetBinding
import unnamed.ObservationDetailsViewModel
import unnamed.StateMachines
import unnamed.ObservationNoteViewModel3
import unnamed.PickedFile
import unnamed.ThemeColorCache
import unnamed.UploadFailureReason
import androidx.lifecycle.ViewModelProvider
import unnamed.hide
import unnamed.show
import unnamed.showSnackbar
import android.widget.Toast
import androidx.lifecycle.viewModelScope

/**
 * Acts as its own click listener for both option rows, so onClick tells the rows apart by view id.
 */
class ObservationAttachmentBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onAttach from the app component, not by an injector. It stays null when the component
     * is missing, and the view-model delegates below then throw on first access because they
     * unwrap it with !!.
     */
    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Also assigned in onAttach. If the component was null it is never set, and reading it in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var user: User
    /**
     * Created in onCreateView and never cleared here, so onViewCreated and applyTabletLayout
     * unwrap it with !!.
     */
    var binding: ObservationAttachmentSheetBinding? = null
    /**
     * Whole megabytes from integer division of the byte limit, so 5242880 bytes gives 5 and
     * 1572864 bytes gives 1. It is null when no preferences were found.
     */
    var sizeLimitMb: Long? = null
    /**
     * Byte limit for the current mode. It is converted to kilobytes before it goes to the picker
     * or camera, and it is formatted for the size error message.
     */
    var sizeLimitBytes: Long? = null
    /**
     * In the code shown, only used as text in the count error message.
     */
    var countLimit: Int? = null
    /**
     * Lateinit: it is assigned in onViewCreated before the click listeners are registered, so
     * onClick never reads it unassigned. It begins with a slash so it can be appended straight to
     * filesDir.path.
     */
    lateinit var attachmentDirectoryName: String
    lateinit var supportedTypes: Array<String>

    // Both view models are scoped to the observation checklist details navigation graph
    val attachmentViewModel: ObservationDetailsViewModel by navGraphViewModels(R.id.graphObservationChecklistDetails) {
        // This lambda runs on the view model's first access, after onAttach has set the factory.
        viewModelFactory!!
    }

    val sharedViewModel: ObservationNoteViewModel3 by navGraphViewModels(R.id.graphObservationChecklistDetails) {
        viewModelFactory!!
    }

    /**
     * Default picker that accepts every MIME type and has no-op callbacks. onClick overwrites the
     * types, size, name and path on each click and passes the real callbacks to launch.
     */
    val filePicker = MediaPicker(WeakReference<Fragment>(this)).apply {
        mimeTypes = arrayOf("*/*")
        onSuccess = { }
        onFailure = { }

        // Registered during construction, so the picker observes the fragment's lifecycle from its
        // very first event.
        this@ObservationAttachmentBottomSheetFragment.lifecycle.addObserver(this)
    }

    /**
     * The photo and video captures are created once with the fragment and reconfigured on every
     * click.
     */
    val photoCapture: CameraCapture = CameraCapture(WeakReference<Fragment>(this), CaptureMediaType.IMAGE)

    val videoCapture: CameraCapture = CameraCapture(WeakReference<Fragment>(this), CaptureMediaType.VIDEO)

    /**
     * Arguments are read only on first access. A fragment started without arguments fails here
     * with an IllegalStateException carrying the message below.
     */
    val navArgs: ObservationAttachmentArgs by NavArgsLazy(ObservationAttachmentArgs::class) {
        val extras = arguments
        checkNotNull(extras) { "Fragment " + this + " has null arguments" }
        extras
    }

    override fun onAttach(context: Context) {
        // Dependencies are pulled before super.onAttach, so they exist before any later view-model
        // or user access.
        val appComponent = LearningApp.component
        if (appComponent != null) {
            this.viewModelFactory = appComponent.viewModelFactory.get()
            this.user = appComponent.userProvider.get()
        }
        super.onAttach(context)
    }

    /**
     * There are three outcomes. The libraries row opens the file picker. The take-photo row opens
     * the photo camera for an observation or the video camera for a note. Any other view, or null,
     * does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id

        // A null id also enters this branch, but it fails the take-photo check below and so falls
        // through with no action.
        if (id == null || id != R.id.linearLayoutLibs) {
            val takePhotoId = R.id.linearLayoutTakePhoto
            if (id != null && id == takePhotoId) {
                // Mode flag from the navigation arguments: true means observation, false means
                // note.
                if (this.navArgs.isObservation) {
                    val maxSize = this.sizeLimitBytes
                    val photoCapture = this.photoCapture
                    if (maxSize != null) {
                        // The limit is passed in kilobytes (sizeLimitBytes / 1024), so 5 MB gives 5120. It is
                        // skipped when no preferences were found.
                        photoCapture.setMaxFileSize(maxSize / 1024f)
                    }
                    // The capture is named after the current epoch seconds as text, e.g.
                    // "1700000000".
                    val nowSeconds = DateUtils.currentEpochSeconds()
                    val nowSecondsText = nowSeconds.toString()
                    photoCapture.setFileName(nowSecondsText)
                    // The target folder is filesDir plus the mode folder, e.g. ".../files" +
                    // "/observation_attachments".
                    val path = requireContext().filesDir.path
                    val fileDirectory = attachmentDirectoryName
                    photoCapture.setFilePath(path + fileDirectory)
                    photoCapture.setAlwaysAskPermission(true)
                    // The accent comes from the second item of the cached theme colors when
                    // present, otherwise from the app's primary color resource.
                    val accentColor = ThemeColorCache.colors?.second
                    photoCapture.setAccentColor(
                        accentColor?.toInt() ?: ContextCompat.getColor(requireContext(), R.color.color_primary)
                    )
                    val rationaleDescription = this.resources.getString(
                        R.string.permission_description,
                        this.resources.getString(R.string.open_camera)
                    )
                    val rationaleTitle = this.resources.getString(R.string.generic_permission_title)
                    val rationaleCancel = this.resources.getString(R.string.cancel)
                    val rationaleOk = this.resources.getString(R.string.alert_ok)
                    // The values go in as description, title, OK, cancel.
                    photoCapture.setRationaleDialogTexts(rationaleDescription, rationaleTitle, rationaleOk, rationaleCancel)
                    val settingsTitle = this.resources.getString(R.string.generic_permission_title)
                    val settingsButton = this.resources.getString(R.string.go_to_settings)
                    val settingsCancel = this.resources.getString(R.string.cancel)
                    val settingsDescription = this.resources.getString(
                        R.string.permission_description_permanently,
                        this.resources.getString(R.string.take_photo)
                    )
                    // The settings dialog takes its texts as title, button, cancel, description,
                    // an order that differs from the rationale dialog above.
                    photoCapture.setSettingsDialogTexts(settingsTitle, settingsButton, settingsCancel, settingsDescription)
                    // Both success and failure deliver the list of picked files, routed to
                    // uploadAttachments and showUploadError respectively.
                    photoCapture.requestPermissionThen(
                        { uploadAttachments(it) },
                        { showUploadError(it) }
                    )
                } else {
                    // Note mode: the same setup as the photo branch, but with the video capture, a
                    // generic rationale text and the record-a-video wording in the settings
                    // dialog.
                    val maxSize = this.sizeLimitBytes
                    val videoCapture = this.videoCapture
                    if (maxSize != null) {
                        videoCapture.setMaxFileSize(maxSize / 1024f)
                    }
                    val nowSeconds = DateUtils.currentEpochSeconds()
                    val nowSecondsText = nowSeconds.toString()
                    videoCapture.setFileName(nowSecondsText)
                    val path = requireContext().filesDir.path
                    val fileDirectory = this.attachmentDirectoryName
                    videoCapture.setFilePath(path + fileDirectory)

                    val accentColor = ThemeColorCache.colors?.second
                    videoCapture.setAccentColor(
                        accentColor?.toInt() ?: ContextCompat.getColor(requireContext(), R.color.color_primary)
                    )
                    videoCapture.setAlwaysAskPermission(true)

                    val rationaleDescription =
                        this.resources.getString(R.string.attachment_permission_description)
                    val rationaleTitle = this.resources.getString(R.string.generic_permission_title)
                    val rationaleCancel = this.resources.getString(R.string.cancel)
                    val rationaleOk = this.resources.getString(R.string.alert_ok)
                    videoCapture.setRationaleDialogTexts(rationaleDescription, rationaleTitle, rationaleOk, rationaleCancel)

                    val settingsTitle = this.resources.getString(R.string.generic_permission_title)
                    val settingsButton = this.resources.getString(R.string.go_to_settings)
                    val settingsCancel = this.resources.getString(R.string.cancel)
                    val settingsDescription = this.resources.getString(
                        R.string.permission_description_permanently,
                        this.resources.getString(R.string.record_a_video)
                    )
                    videoCapture.setSettingsDialogTexts(settingsTitle, settingsButton, settingsCancel, settingsDescription)

                    videoCapture.requestPermissionThen(
                        { uploadAttachments(it) },
                        { showUploadError(it) }
                    )
                }
            }
        } else {

            // Library branch: the picker gets the same size, name, colour and folder settings as
            // the cameras, plus the allowed MIME types.
            val maxSize = this.sizeLimitBytes

            val filePicker = this.filePicker
            if (maxSize != null) {
                // Same kilobyte conversion as the camera branches.
                filePicker.maxFileSize = maxSize / 1024f
            }
            // When the preferences are missing this is an empty array (the picker then offers any file).
            filePicker.mimeTypes = this.supportedTypes.takeIf { it.isNotEmpty() } ?: arrayOf("*/*")

            val nowSeconds = DateUtils.currentEpochSeconds()
            val nowSecondsText = nowSeconds.toString()
            filePicker.fileName = nowSecondsText
            val accentColor = ThemeColorCache.colors?.second

            filePicker.setPrimaryColor(accentColor?.toInt() ?: ContextCompat.getColor(requireContext(), R.color.color_primary))

            val path = requireContext().filesDir.path
            val filePath = path + this.attachmentDirectoryName

            // The picked file is copied there (the document picker needs no storage permission).
            filePicker.filePath = filePath
            filePicker.shouldSaveFile = true
            val rationaleDescription = this.resources.getString(R.string.attachment_permission_description)
            val rationaleTitle = this.resources.getString(R.string.generic_permission_title)
            val rationaleCancel = this.resources.getString(R.string.cancel)
            val rationaleOk = this.resources.getString(R.string.alert_ok)

            filePicker.setRationaleDialogTexts(rationaleDescription, rationaleTitle, rationaleOk, rationaleCancel)

            val settingsTitle = this.resources.getString(R.string.generic_permission_title)
            val settingsButton = this.resources.getString(R.string.go_to_settings)
            val settingsCancel = this.resources.getString(R.string.cancel)
            val settingsDescription = this.resources.getString(
                R.string.permission_description_permanently,
                this.resources.getString(R.string.read_media_files)
            )

            filePicker.setSettingsDialogTexts(settingsTitle, settingsButton, settingsCancel, settingsDescription)

            // Unlike the cameras, the picker is started with launch; its results go to the same
            // two handlers.
            filePicker.launch(
                { uploadAttachments(it) },
                { showUploadError(it) }
            )
        }
    }

    /**
     * Reapplies the guideline percentages after rotation, reading the orientation from the current
     * resources rather than from newConfig.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.applyTabletLayout(this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeResId = R.style.filter_generic_style
        // setStyle has to run before the dialog is created, which happens after onCreate, so it is
        // set here.
        this.setStyle(STYLE_NORMAL, themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog fragment adds the returned root
        // itself.
        this.binding = ObservationAttachmentSheetBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences are looked up per portal. A null result leaves the types empty and all
        // limits null.
        val portalString = user.portalString
        val attachmentPrefs: AttachmentPreferencesEntity? = this.attachmentViewModel.observationChecklistRepository
            .getAttachmentPrefs(portalString)
        val supportedFiles: List<String>?
        if (this.navArgs.isObservation == true) {
            if (attachmentPrefs != null) {
                supportedFiles = attachmentPrefs.observationAttachmentSupportedFiles
            } else {
                supportedFiles = null
            }
            if (supportedFiles != null) {
                this.supportedTypes = supportedFiles.toTypedArray()
            } else {
                this.supportedTypes = arrayOf()
            }
            this.countLimit = if ((attachmentPrefs != null)) attachmentPrefs.observationAttachmentCountLimit else null
            this.sizeLimitMb =
                if (attachmentPrefs != null) attachmentPrefs.observationAttachmentSizeLimit / 1048576 else null
            this.sizeLimitBytes = attachmentPrefs?.observationAttachmentSizeLimit
        } else {
            if (attachmentPrefs != null) {
                supportedFiles = attachmentPrefs.noteAttachmentSupportedFiles
            } else {
                supportedFiles = null
            }
            if (supportedFiles != null) {
                this.supportedTypes = supportedFiles.toTypedArray()
            } else {
                this.supportedTypes = arrayOf()
            }
            this.countLimit = if ((attachmentPrefs != null)) attachmentPrefs.noteAttachmentCountLimit else null
            this.sizeLimitMb =
                if (attachmentPrefs != null) attachmentPrefs.noteAttachmentSizeLimit / 1048576 else null
            this.sizeLimitBytes = attachmentPrefs?.noteAttachmentSizeLimit
        }
        // Only one camera icon is visible: photo for observations, video for notes, which matches
        // what onClick launches from this row.
        if (this.navArgs.isObservation == true) {
            this.binding!!.videoCamera.hide()
            this.binding!!.photoCamera.show()
        } else {
            this.binding!!.photoCamera.hide()
            this.binding!!.videoCamera.show()
        }
        // The folder differs by mode, so observation files and note files are stored apart.
        this.attachmentDirectoryName = if (this.navArgs.isObservation == true
        ) "/observation_attachments"
        else "/observation_notes_attachments"
        val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        this.applyTabletLayout(isLandscape == true)
        this.binding!!.linearLayoutLibs.setOnClickListener(this)
        this.binding!!.linearLayoutTakePhoto.setOnClickListener(this)
        // Passes the mode flag into the layout binding.
        this.binding!!.setFlag(this.navArgs.isObservation)

        // Expands the sheet fully instead of leaving it at its collapsed peek height. This is
        // skipped when the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = this.getDialog() as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            val bottomSheetBehavior: BottomSheetBehavior<*>? = bottomSheetDialog.getBehavior()
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Only the first picked file is used. An empty list does nothing and leaves the sheet open.
     */
    fun uploadAttachments(it: List<PickedFile>) {
        val pickedFile = it.firstOrNull()
        // A note's file (add note) is the note's: add note shows it and the note's sync uploads it.
        if (pickedFile != null && !navArgs.isObservation) {
            // Note mode: the path and the name are each passed twice into StateMachines. postValue
            // delivers the value on the main thread whichever thread the callback comes from.
            sharedViewModel.actionResult.postValue(StateMachines(pickedFile.dataPath, pickedFile.name, pickedFile.name, pickedFile.dataPath))
            // Dismissed right after posting; no attachment record is built here for notes.
            this.dismiss()
        } else if (pickedFile != null) {
            val attachmentViewModel = this.attachmentViewModel
            val uploadingMessage = this.getString(R.string.uploading)

            // A failed upload's message shows on the screen under the sheet (it is gone by then).
            val hostView = requireParentFragment().view
            // The parent fragment's view is captured now, before dismiss. The snackbar is posted
            // to that view's queue, so it runs on the main thread even when the view model calls
            // back from the IO coroutine. requireParentFragment throws if the sheet has no parent
            // fragment.
            val showMessage: (String) -> Unit = { message -> hostView?.let { v -> v.post { showSnackbar(v, message) } } }
            val attachmentPathC = pickedFile.dataPath
            var attachment: ObservationAttachments? = null
            // With no dataPath the attachment stays null, and null is still passed to
            // addAttachment below.
            if (attachmentPathC != null) {
                val currentUser = attachmentViewModel.user
                // The author name is formatted as lastName, then a comma and space, then
                // firstName.
                val authorNameBuilder = StringBuilder()
                authorNameBuilder.append(currentUser.lastName)
                authorNameBuilder.append(", ")
                authorNameBuilder.append(currentUser.firstName)
                val authorNameC = authorNameBuilder.toString()
                val authorIdC = currentUser.id
                // Falls back to the last path segment, e.g.
                // "/files/observation_attachments/1700000000.jpg" gives "1700000000.jpg".
                val fileNameC = pickedFile.name ?: java.io.File(attachmentPathC).name
                val syncStatus =
                    AttachmentSyncStatus.SYNC_PENDING  //default attachment sync status will be SYNC_PENDING

                val savingStatus =
                    AttachmentSaveStatus.SAVE_PENDING  //default attachment save status will be SAVE_PENDING

                val portalString = currentUser.portalString

                // The observation's attachments' key: user id, the observation's id and portal, e.g. "42_601_p1".
                val uniqueId = "${currentUser.id}_${attachmentViewModel.competencyIdFlow.value}_$portalString"

                // The network state is sampled once, when the record is built.
                val isInternetConnected =
                    attachmentViewModel.networkUtilWrapper.isNetworkAvailable()

                // A new record starts pending for both sync and save, carries no server URL or id,
                // and can be deleted.
                attachment = ObservationAttachments(
                    fileName = fileNameC,
                    ownerName = authorNameC,
                    addedByUserId = authorIdC,
                    allowDelete = true,
                    attachmentUrl = null,
                    attachmentPath = attachmentPathC,
                    attachmentId = null,
                    dateUploaded = java.util.Date(),
                    dateDownloaded = null,
                    fileSize = pickedFile.size,
                    attachmentSyncStatus = syncStatus,
                    attachmentSaveStatus = savingStatus,
                    userIdObservationIdPortalCompoundKey = uniqueId,
                    addedByAdmin = false,
                    // Added offline, it is sent by the sync later.
                    isUploadedInOnline = isInternetConnected
                )
            }
            // Runs in the view model's scope on the IO dispatcher, so the add continues after this
            // sheet is dismissed on the next line.
            attachmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                attachmentViewModel.addAttachment(attachment, uploadingMessage, showMessage)
            }

            this.dismiss()
        }
    }

    /**
     * Only the first file's failure reason is read. An empty list, a null reason or any other
     * reason shows the generic message.
     */
    fun showUploadError(it: List<PickedFile>) {
        val firstFile = it.firstOrNull()
        val uploadFailureReason = (if (firstFile != null) firstFile.failureReason else null)

        // The size message formats the byte limit through NumberUtils.formatFileSize, not the
        // megabyte field.
        if (uploadFailureReason == UploadFailureReason.FILE_SIZE_EXCEED) {
            var message = (this.getString(
                R.string.sorry_the_file_size_limit_is,
                NumberUtils.formatFileSize(sizeLimitBytes)
            ))

            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else if (uploadFailureReason == UploadFailureReason.FILE_COUNT_EXCEED) {
            // The count limit is inserted as text through toString.
            var message = this.getString(R.string.sorry_the_file_count_limit_is, this.countLimit.toString())
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else if (uploadFailureReason == UploadFailureReason.PERMISSION_ISSUE) {
            val message = this.getString(R.string.permission_message_document)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        } else {
            val message =
                getString(R.string.login_something_went_wrong)

            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called from onViewCreated and onConfigurationChanged, and needs binding to be set.
     */
    fun applyTabletLayout(isLandscape: Boolean) {
        val activity: Activity? = getActivity()
        // Both tablet flags default to false when the fragment has no activity.
        var isTablet = false

        val activityResources: Resources? = activity?.getResources()
        if (activityResources != null) {
            isTablet = activityResources.getBoolean(R.bool.isTablet)
        }

        val is600Tablet = activity?.getResources()?.getBoolean(R.bool.is600Tablet) == true
        val leftGuideline = binding!!.guidelineLeft
        val rightGuideline = binding!!.guidelineRight

        // GuidelineUtil receives the orientation and both device-size flags and positions the
        // sheet's left and right guidelines.
        GuidelineUtil.applyGuidelinePercents(
            leftGuideline,
            rightGuideline,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }
}
