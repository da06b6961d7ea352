/*
 * Routes each CourseAction raised on the detail screen to the fragment, its view models,
 * navigation, the clipboard, or the media and file helpers. invoke handles POP_BACK and GEN_ERROR
 * first, since they need no card data. Every other action reads the current SmartCardModel from
 * viewModel.detailStateFlow and ends silently when it is null. Most branches first pass through
 * checkNetworkOrToast, so a tap made offline stops after that call. The project submission and
 * file preview actions take their payload from labelCache, keyed by the action, and remove that
 * entry afterwards, so a caller must store the payload before invoking.
 */
package unnamed

import timber.log.Timber

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.CardActionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import java.io.File
import kotlinx.coroutines.launch

/**
 * Handles the actions raised from the LXP detail screen.
 */
class LxpActionHandler2(
    val fragment: LXPDetailFragment,
    val actionCoordinator: SnackbarHostState,
) : (CourseAction) -> Unit {

    /**
     * The class is itself a (CourseAction) -> Unit, so the handler can be passed directly as a
     * callback. Many branches call requireContext, requireActivity or findNavController, which
     * throw if the fragment is detached. Others go through fragment.context?.let and do nothing
     * when the context is null.
     */
    override fun invoke(action: CourseAction) {
        // POP_BACK pops the activity's supportFragmentManager back stack, not a navigation
        // controller.
        if (action == CourseAction.POP_BACK) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        } else if (action == CourseAction.GEN_ERROR) {
            // The text is resolved before the try block, so only the snackbar call is guarded.
            val text = fragment.getString(R.string.login_something_went_wrong)
            try {
                // A null composeView shows nothing. An exception raised while showing the snackbar
                // is caught and only logged.
                fragment.composeView?.let { composeView -> showSnackbar(composeView, text) }
            } catch (_: Exception) {
                // Timber.tag sets a tag for the next logging call only, which is the info line
                // below.
                Timber.tag("LXPDetails")
                Timber.i("Compose view destroyed")
            }
        } else {
            // This return leaves invoke entirely. When smartCard is null, no branch below runs,
            // including the branches that re-read smartCard themselves.
            val model: SmartCardModel = fragment.viewModel.detailStateFlow.value.smartCard ?: return

            when (action) {
                // Both registration actions make one shared call and differ only in the CardAction
                // passed. A missing event id or language becomes an empty string, so the call is
                // still made.
                CourseAction.REGISTER, CourseAction.DE_REGISTER -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        fragment.viewModel.performCardAction(
                            model.liveEventDetails?.id.orEmpty(),
                            fragment.args.cardId,
                            model.language?.code ?: "",
                            if (action == CourseAction.REGISTER) CardAction.Register else CardAction.Unregister,
                        )
                    }
                }

                // The live event id is the value sent under the "trainingId" key. When it is
                // absent, nothing navigates and no message is shown.
                CourseAction.VIEW_ATTENDEES -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        val url = model.liveEventDetails?.id
                        if (url != null) {
                            val endDate = model.liveEventDetails?.endDate
                            // An event with no endDate counts as not past. For example, a null
                            // endDate gives false for both flags put below.
                            val isPastEvent = endDate != null && PastDateUtils.isPast(endDate)
                            fragment.findNavController().navigate(
                                R.id.liveEventAttendees,
                                Bundle().apply {
                                    putString("trainingId", url)
                                    // Completion is offered only when both conditions hold. With
                                    // isMarkCompleteAllowed true but an event that has not ended,
                                    // the flag is false.
                                    putBoolean("isCompleteAction", model.isMarkCompleteAllowed && isPastEvent)
                                    putBoolean("isEventEnded", isPastEvent)
                                },
                            )
                        }
                    }
                }

                // This branch has no network check, because it only writes to the clipboard.
                CourseAction.COPY_CLIPBOARD_LINK -> {
                    val clipboard = fragment.clipboard
                    // The link is copied only when the action chosen by findLaunchAction is a
                    // Launch of type EventLaunch. Any other action, or a null url, leaves the
                    // clipboard unchanged.
                    val url = findLaunchAction(model.supportedActionList)?.takeIf {
                        it.cardAction == CardAction.Launch && it.cardActionType == CardActionType.EventLaunch
                    }?.url
                    if (url != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.lxp_res_meeting_link), url))
                    }
                }

                // The card's uniqueCode is copied under the course code label, with no network
                // check.
                CourseAction.COPY_CLIPBOARD -> {
                    fragment.clipboard.setPrimaryClip(
                        ClipData.newPlainText(fragment.getString(R.string.res_course_code), model.uniqueCode),
                    )
                }

                // The launch path chooses first by cardAction and then by cardActionType.
                // Combinations not listed fall into the empty else branches and do nothing.
                CourseAction.LAUNCH -> {
                    val lAction = findLaunchAction(model.supportedActionList)
                    if (lAction != null) {
                        when (lAction.cardAction) {
                            CardAction.Launch -> {
                                when (lAction.cardActionType) {
                                    CardActionType.UrlLaunch -> {
                                        if (fragment.requireContext().checkNetworkOrToast()) {
                                            // Tracking happens before navigation or URL
                                            // resolution. It is therefore recorded even when the
                                            // resolved URL later turns out null.
                                            fragment.viewModel.trackLaunchSmartCard(model, fragment.navigationSource)
                                            // Session cards go to session details and skip URL
                                            // resolution completely.
                                            if (model.lmsLoType == TrainingType.Session) {
                                                fragment.navigateToSessionDetails(model)
                                            } else {
                                                Timber.i("FILE STACK : " + model.title + " UrlLaunch IMAGE ==from KMP== " + lAction.url)
                                                // When resolveFileStackUrl returns null, nothing is
                                                // opened and no message is shown. This differs from
                                                // the Downloadable branch.
                                                val decryptedUrl = resolveFileStackUrl(fragment.requireContext(), lAction.url)
                                                Timber.i("FILE STACK : " + model.title + " UrlLaunch IMAGE ==decrypted== " + decryptedUrl)
                                                if (decryptedUrl != null) {
                                                    fragment.handleDeeplink(decryptedUrl, false)
                                                    // Auto-completion is attempted only for web URL
                                                    // cards, and only after the deep link has been
                                                    // handled.
                                                    if (model.smartCardType == SmartCardType.WebUrlCard) {
                                                        fragment.tryAutoComplete(model, true)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    CardActionType.Downloadable -> {
                                        // Without a connection the action ends after the network
                                        // toast, before the link is resolved or opened.
                                        if (!fragment.requireContext().checkNetworkOrToast()) return
                                        Timber.i("FILE STACK : " + model.title + " Downloadable IMAGE ==from KMP== " + lAction.url)
                                        // The URL is resolved only after the network gate has
                                        // passed.
                                        val decryptedUrl = resolveFileStackUrl(fragment.requireContext(), lAction.url)
                                        Timber.i("FILE STACK : " + model.title + " Downloadable IMAGE ==decrypted== " + decryptedUrl)
                                        if (decryptedUrl != null) {
                                            // Unlike UrlLaunch, tracking here happens only once
                                            // the URL has resolved.
                                            fragment.viewModel.trackLaunchSmartCard(model, fragment.navigationSource)
                                            // fileName decides the outcome. A null name opens the
                                            // URL as a deep link. A blank name does nothing. A
                                            // name accepted by isMediaFile opens the video web
                                            // view. Any other name is downloaded.
                                            val fileName = lAction.fileName
                                            if (fileName != null) {
                                                if (!fileName.isBlank()) {
                                                    if (fileName.isMediaFile()) {
                                                        fragment.findNavController().navigate(
                                                            R.id.showVideoWebView,
                                                            bundleOf(Pair("webViewData", decryptedUrl), Pair("isVideoContent", true), Pair("title", lAction.fileName)),
                                                        )
                                                    } else {
                                                        // Here the language falls back to "unknown", whereas
                                                        // the view model calls use an empty string.
                                                        fragment.downloadFile(decryptedUrl, fragment.args.cardId, model.language?.code ?: "unknown", fileName)
                                                    }
                                                }
                                            } else {
                                                fragment.handleDeeplink(decryptedUrl, false)
                                            }
                                        } else {
                                            // A URL that does not resolve shows the generic error
                                            // toast.
                                            showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(R.string.login_something_went_wrong))
                                        }
                                    }
                                    // Any exception thrown inside the try below is caught, and the
                                    // action then ends without a message.
                                    CardActionType.EventLaunch -> {
                                        if (fragment.requireContext().checkNetworkOrToast()) {
                                            val url = lAction.url
                                            if (url != null) {
                                                try {
                                                    // The launch goes ahead only when FragmentUtils
                                                    // reports the fragment as active. Otherwise nothing
                                                    // happens, not even a toast.
                                                    if (with(FragmentUtils) { fragment.isFragmentActive() }) {
                                                        // Tracking is recorded only for a URL that passes
                                                        // isUrlValid. An invalid URL shows the invalid_url
                                                        // toast instead.
                                                        if (isUrlValid(url)) {
                                                            fragment.viewModel.trackLaunchSmartCard(model, fragment.navigationSource)
                                                            val uri = Uri.parse(url)
                                                            val urlLauncher = fragment.urlLauncher
                                                            // The Uri and the type resolved from that same Uri
                                                            // are both handed to openUri.
                                                            urlLauncher.openUri(uri, fragment.requireContext(), fragment.urlLauncher.resolveUriType(uri))
                                                        } else {
                                                            showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(R.string.invalid_url))
                                                        }
                                                    }
                                                } catch (_: Exception) {
                                                }
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                            // A SCORM launch opens nothing here. It asks the view model to load
                            // the launch URL, and it needs a non-null smartCardId to do so.
                            CardAction.ScormLaunch -> {
                                if (fragment.requireContext().checkNetworkOrToast()) {
                                    val smartCardId = model.smartCardId
                                    if (smartCardId != null) {
                                        fragment.viewModel.trackLaunchSmartCard(model, fragment.navigationSource)
                                        fragment.viewModel.loadScormLaunchUrl(smartCardId, model.language?.code ?: "")
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }

                // Renewal passes smartCardId as it is, even when null, along with the fragment's
                // primary and secondary links.
                CourseAction.Refresh -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        fragment.viewModel.renewTraining(
                            model.smartCardId,
                            fragment.args.cardId,
                            model.language?.code ?: "",
                            fragment.primaryLink,
                            fragment.secondaryLink,
                        )
                    }
                }

                // This gate uses isNetworkAvailable rather than checkNetworkOrToast. The card id
                // comes from cardViewModel's uiState, not from the SmartCardModel.
                CourseAction.BOOKMARK -> {
                    if (fragment.requireContext().isNetworkAvailable()) {
                        // Sends the opposite of the bookmark state the card shows.
                        fragment.cardViewModel.toggleBookmark(
                            fragment.cardViewModel.uiState.value.cardId,
                            !fragment.cardViewModel.uiState.value.isBookMarked
                        )
                    }
                }

                // Marking complete is done through launchCard, with the links passed as named
                // arguments.
                CourseAction.MARK_COMPLETE -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        fragment.viewModel.launchCard(
                            model.smartCardId,
                            fragment.args.cardId,
                            model.language?.code ?: "",
                            primaryLink = fragment.primaryLink,
                            secondaryLink = fragment.secondaryLink,
                        )
                    }
                }

                // Marking incomplete takes the same arguments in the same order as renewTraining.
                CourseAction.MARK_INCOMPLETE -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        fragment.viewModel.markIncomplete(
                            model.smartCardId,
                            fragment.args.cardId,
                            model.language?.code ?: "",
                            fragment.primaryLink,
                            fragment.secondaryLink,
                        )
                    }
                }

                // The card description is opened in a web view with no network check. A null
                // description becomes an empty string.
                CourseAction.GoToBlog -> fragment.openWebView(model.cardDescription ?: "")

                CourseAction.EMAIL_REPORT_OF_QUIZ -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            // This return exits invoke itself, not just the lambda. A card without
                            // quiz details therefore sends nothing. The quiz id is converted to
                            // text for the request.
                            val quiz = model.quizDetails ?: return
                            fragment.viewModel.sendQuizEmailReport(quiz.id.toString())
                        }
                    }
                }

                // All three quiz actions share openQuiz, which receives the action and so can tell
                // them apart.
                CourseAction.START_QUIZ, CourseAction.RETAKE_QUIZ, CourseAction.REVIEW_QUIZ -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            fragment.openQuiz(model, action)
                        }
                    }
                }

                // The attachment source is tried in this order: media, then the first fileStack
                // entry, then the action's url as a deep link.
                CourseAction.SEE_ATTACHMENT_OF_QUIZ -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            // The first action of type SeeAttachmentOfQuiz is used, and any others
                            // are ignored.
                            model.supportedActionList?.firstOrNull { it.cardAction == CardAction.SeeAttachmentOfQuiz }?.let {
                                // apply returns the non-null media even when its url is blank. In
                                // that case nothing is downloaded and the fileStack fallback is
                                // not tried.
                                it.media?.apply {
                                    if (!url.isNullOrBlank()) {
                                        fragment.downloadFile(
                                            downloadUrl = MediaUrlResolver.resolveUrl(url) ?: "",
                                            learningObjectId = fragment.args.cardId,
                                            entityId = model.language?.code ?: "unknown",
                                            fileName = filename ?: "",
                                        )
                                    }
                                } ?: run {
                                    // The same rule holds here. A first entry with a blank url
                                    // stops the chain before it.url is used.
                                    it.fileStack?.getOrNull(0)?.apply {
                                        if (!url.isNullOrBlank()) {
                                            fragment.downloadFile(
                                                downloadUrl = MediaUrlResolver.resolveUrl(url) ?: "",
                                                learningObjectId = fragment.args.cardId,
                                                entityId = model.language?.code ?: "unknown",
                                                fileName = filename ?: "",
                                            )
                                        }
                                    } ?: run {
                                        it.url?.let { url -> fragment.handleDeeplink(url, false) }
                                    }
                                }
                            }
                        }
                    }
                }

                // The language chooser receives the whole model and opens only when the network is
                // available.
                CourseAction.EDIT_LANGUAGE -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) fragment.showLanguageChooser(model)
                    }
                }

                CourseAction.START_POLL, CourseAction.VIEW_RESPONSES -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            Timber.i("Poll-----------Navigating to Poll player")
                            // The poll action is converted to the CardAction that is recorded as
                            // having launched the poll.
                            val cardAction = (action).toCardAction()
                            // Poll data travels through fragment.attachment, which is initialized
                            // before navigating. The bundle below carries only graphId.
                            fragment.attachment.initialize(
                                lxpCard = model,
                                pollApiModel = model.pollDetails,
                                lang = model.language?.code ?: "unknown",
                                cardActionResponsibleForPollLaunch = cardAction,
                                primaryLink = fragment.primaryLink,
                                secondaryLink = fragment.secondaryLink,
                                cardId = fragment.args.cardId,
                            )
                            val bundle = Bundle()
                            bundle.putInt("graphId", fragment.graphId)
                            fragment.findNavController().navigate(R.id.lxpPoll, bundle)
                        }
                    }
                }

                CourseAction.COLLABORATOR_TAP -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            // The card is read again from the state flow, shadowing the outer
                            // model, so every use in this branch is null-safe.
                            val model = fragment.viewModel.detailStateFlow.value.smartCard
                            fragment.navigateToUserList(
                                listType = LXPUserListType.COLLABORATORS,
                                resultTitle = fragment.resources.getQuantityString(R.plurals.title_collaborator, model?.contributors?.size ?: 0, model?.contributors?.size ?: 0),
                                cardId = model?.smartCardId ?: "",
                            )
                        }
                    }
                }

                CourseAction.GROUP_TAP -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            // This is the same pattern as the collaborator branch, using the teams
                            // count and the GROUPS list type.
                            val model = fragment.viewModel.detailStateFlow.value.smartCard
                            fragment.navigateToUserList(
                                listType = LXPUserListType.GROUPS,
                                resultTitle = fragment.resources.getQuantityString(R.plurals.title_shared_group, model?.teams?.size ?: 0, model?.teams?.size ?: 0),
                                cardId = model?.smartCardId ?: "",
                            )
                        }
                    }
                }

                CourseAction.CHANNEL_TAP -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            // This is the same pattern again, using the channels count and the
                            // CHANNELS list type.
                            val model = fragment.viewModel.detailStateFlow.value.smartCard
                            fragment.navigateToUserList(
                                listType = LXPUserListType.CHANNELS,
                                resultTitle = fragment.resources.getQuantityString(R.plurals.title_shared_channel, model?.channels?.size ?: 0, model?.channels?.size ?: 0),
                                cardId = model?.smartCardId ?: "",
                            )
                        }
                    }
                }

                // There is no network check here. The viewer opens only when cardImageURL is
                // non-null, and it receives that URL under "imageUrl".
                CourseAction.IMAGE_EXPAND_ICON_CLICK -> {
                    val model = fragment.viewModel.detailStateFlow.value.smartCard
                    if (model?.cardImageURL != null) {
                        val navController = fragment.findNavController()
                        navController.navigate(R.id.lxpImageViewer, bundleOf("imageUrl" to model.cardImageURL))
                    }
                }

                CourseAction.VIDEO_EXPAND_ICON_CLICK -> {
                    val model = fragment.viewModel.detailStateFlow.value.smartCard
                    val videoUrl = model?.cardVideoUrl
                    if (videoUrl != null) {
                        val bundle = Bundle().apply {
                            putInt("graphId", fragment.graphId)
                            putString("videoUrl", videoUrl)
                        }
                        // When a parent fragment exists, its navigation controller is used.
                        // Otherwise the fragment's own controller is used.
                        val navController =
                            if (fragment.parentFragment != null && fragment.parentFragment?.findNavController() != null) {
                                fragment.parentFragment?.findNavController()
                            } else {
                                fragment.findNavController()
                            }
                        // The video viewer receives both graphId and the video URL.
                        navController?.navigate(R.id.lxpVideoViewer, bundle)
                    }
                }

                // The submission source is chosen in this order: the submission link, then the
                // first fileStack entry, then mediaFile. Once a source is chosen, a blank url at
                // that step does nothing and no later source is tried.
                CourseAction.PROJECT_SUBMISSION_CARD_TITLE_TAP -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        val submission = model.projectSubmissionDetails?.submission
                        // A blank submission counts as absent. For example, a submission of " "
                        // with a fileStack of one entry downloads that entry.
                        if (submission != null && !submission.isBlank()) {
                            model.projectSubmissionDetails?.submission?.let { fragment.handleDeeplink(MediaUrlResolver.resolveUrl(it), false) }
                        } else {
                            val fileStack = model.projectSubmissionDetails?.fileStack
                            // An empty fileStack list is treated like a null one and moves on to
                            // mediaFile.
                            if (fileStack != null && fileStack.isNotEmpty()) {
                                val stack = model.projectSubmissionDetails?.fileStack?.firstOrNull()
                                if (stack != null) {
                                    val url = stack.url
                                    if (url != null && !url.isBlank()) {
                                        fragment.downloadFile(MediaUrlResolver.resolveUrl(stack.url), fragment.args.cardId, model.language?.code ?: "unknown", stack.filename ?: "")
                                    }
                                }
                            } else {
                                val mediaFile = model.projectSubmissionDetails?.mediaFile
                                if (mediaFile != null) {
                                    val url = mediaFile.url
                                    if (url != null && !url.isBlank()) {
                                        fragment.downloadFile(MediaUrlResolver.resolveUrl(mediaFile.url), fragment.args.cardId, model.language?.code ?: "unknown", mediaFile.filename ?: "")
                                    }
                                }
                            }
                        }
                    }
                }

                CourseAction.OPEN_CAMERA -> {
                    // The current epoch seconds become the file name. For example, 1234 gives
                    // "1234".
                    val currentTime = DateUtils.currentEpochSeconds()
                    fragment.mediaCapture.run {
                        fileName = currentTime.toString()
                        // The path is the files directory path followed directly by fileSuffix,
                        // with no separator added between them.
                        filePath = "${fragment.requireContext().filesDir.path}${fragment.fileSuffix}"
                        isCameraRequested = true
                        setRequestCode(ThemeColorCache.colors?.second ?: R.color.color_primary)
                        // The rationale and settings dialogs take their texts from string
                        // resources, with the camera wording filled into the
                        // permission_description formats.
                        setRationaleDialogTexts(
                            fragment.resources.getString(R.string.permission_description, fragment.resources.getString(R.string.open_camera)),
                            fragment.resources.getString(R.string.generic_permission_title),
                            fragment.resources.getString(R.string.alert_ok),
                            fragment.resources.getString(R.string.cancel),
                        )
                        setSettingsDialogTexts(
                            fragment.resources.getString(R.string.generic_permission_title),
                            fragment.resources.getString(R.string.go_to_settings),
                            fragment.resources.getString(R.string.cancel),
                            fragment.resources.getString(R.string.permission_description_permanently, fragment.resources.getString(R.string.take_photo)),
                        )
                        // A successful capture is ignored here. A failure shows the
                        // fail_to_download toast.
                        setCallbacks(
                            onSuccess = { _ -> },
                            onFailure = { showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(R.string.fail_to_download)) },
                        )
                    }
                }

                // The flag is true for the gallery picker; the file picker below passes false.
                CourseAction.OPEN_GALLERY -> fragment.openMediaPicker(true)

                CourseAction.OPEN_FILE -> fragment.openMediaPicker(false)

                CourseAction.PROJECT_SUBMISSION_FILE -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        // The payload is used only when it is ProjectSubmissionData carrying a
                        // file. Any other value is skipped without a message.
                        val submissionData = labelCache[action]
                        if (submissionData is ProjectSubmissionData) {
                            val projectFileModel = submissionData.projectFileData
                            val file = projectFileModel?.file
                            if (file != null) {
                                fragment.contentState.uploadSmartCardFile(
                                    model = file,
                                    smartCardModel = model,
                                    onError = { showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(R.string.login_something_went_wrong)) },
                                )
                            }
                        }
                    }
                    // The entry is removed whatever the outcome, even when offline. A retry
                    // therefore needs the payload stored again.
                    labelCache.remove(action)
                }

                CourseAction.PROJECT_SUBMISSION_URL -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        val submissionData = labelCache[action]
                        if (submissionData is ProjectSubmissionData) {
                            // The whole ProjectSubmissionData is passed on together with the
                            // current card.
                            fragment.contentState.submitProject(
                                detailItem = model,
                                projectSubmissionData = submissionData,
                            )
                        }
                    }
                    // As with the file upload, the cached payload is discarded whether or not the
                    // submission was made.
                    labelCache.remove(action)
                }

                CourseAction.PROJECT_PREVIEW_FILE_TAP -> {
                    fragment.context?.let { ctx ->
                        if (ctx.checkNetworkOrToast()) {
                            val fileSourceData = labelCache[action]
                            // The payload must be SubmissionFileSource with a file that has a
                            // non-null filePath. Otherwise nothing opens.
                            if (fileSourceData is SubmissionFileSource) {
                                val submissionData = fileSourceData.file
                                if (submissionData != null) {
                                    val filePath = submissionData.filePath
                                    if (filePath != null) {
                                        // This value is a content Uri built by FileProvider, using
                                        // the package name as the authority, for the local file
                                        // path.
                                        val mimeType = fragment.context?.let { ctx ->
                                            FileProvider.getUriForFile(ctx, "${ctx.packageName}", File(filePath))
                                        }
                                        if (mimeType != null) {
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            // The MIME type is looked up from the content resolver
                                            // for that Uri.
                                            intent.setDataAndType(mimeType, fragment.context?.contentResolver?.getType(mimeType))
                                            // The viewing app is granted read access to the
                                            // content Uri.
                                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            try {
                                                fragment.startActivity(intent)
                                            } catch (_: Exception) {
                                                // When no activity can handle the intent, the
                                                // app_not_found toast is shown.
                                                showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(R.string.app_not_found))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The preview payload is cleared in every case, including when the context is
                    // null.
                    labelCache.remove(action)
                }

                CourseAction.ViewUserAttachment -> {
                    // The call suspends inside the fragment's lifecycleScope, so the coroutine is
                    // cancelled when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        actionCoordinator.performActionWithAwait(fragment)
                    }
                }

                // Sharing has no network check and goes straight to the fragment.
                CourseAction.SHARE -> fragment.shareCard()

                CourseAction.COMMENT -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        val navArg = Bundle().apply {
                            putString("cardId", fragment.cardViewModel.uiState.value.cardId)
                            // The fragment's hashCode, as text, is passed so the comments screen
                            // gets a value tied to this fragment instance.
                            putString("fragmentHash", fragment.hashCode().toString())
                            putBoolean("canLike", fragment.cardViewModel.uiState.value.canLike)
                            putInt("detailGraphId", fragment.graphId)
                            putBoolean("isFromMultiNav", fragment.isFeatureEnabled)
                        }

                        // The card id and the canLike flag come from cardViewModel's uiState at
                        // the moment of the tap.
                        fragment.findNavController().navigate(
                            R.id.lxpComments,
                            navArg,
                        )
                    }
                }

                CourseAction.LIKE_CARD -> {
                    if (fragment.requireContext().checkNetworkOrToast()) {
                        val cardId = fragment.cardViewModel.uiState.value.cardId
                        // The like request sends the opposite of the liked state the card
                        // currently shows.
                        fragment.cardViewModel.toggleLike(FeedItemType.Card, cardId, !fragment.cardViewModel.uiState.value.isLiked)
                    }
                }

                CourseAction.VIEW_LIKED_USERS -> {
                    val model = fragment.viewModel.detailStateFlow.value.smartCard
                    // There is no network check here. The like count from uiState selects the
                    // plural and fills the title. For example, 5 likes gives quantity 5.
                    val totalLikes = fragment.cardViewModel.uiState.value.likeCount
                    fragment.navigateToUserList(
                                listType = LXPUserListType.LIKED_USERS,
                        resultTitle = fragment.resources.getQuantityString(R.plurals.title_liked_user, totalLikes, totalLikes),
                        cardId = model?.smartCardId ?: "",
                    )
                }

                else -> {}
            }
        }
    }
}
