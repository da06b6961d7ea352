/*
 * Hosts one learning card's detail screen: a Compose root drawn by LxpDetailScreen and themed from
 * ThemeColorCache, backed by view models the fragment creates lazily from an injected factory.
 * Loads go to CardDetailViewModel.loadDetailView with the card id from the navigation arguments
 * and a language code, and the coroutines launched in onViewCreated react to the resulting state.
 * Inside a multi-card pager the fragment follows the parent's SmartCardPagerViewModel and may
 * auto-complete cards; otherwise it listens for fragment results on the activity's manager.
 * Injected fields are set in onAttach and must not be read before it runs; needsRefresh carries a
 * pending reload into the next onResume.
 */
package com.zalnovik.learning.lxp.detail

import timber.log.Timber

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.MediaData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GenericChooserBean
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.getLanguageLabel
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AnswerState
import unnamed.AttachmentViewModel
import unnamed.CardDetailViewModel
import unnamed.CourseAction
import unnamed.CoroutineScopeFactory
import unnamed.FragmentUtils
import unnamed.GalaxyConfigHelper
import unnamed.LXPDetailFragmentArgs
import unnamed.FeedItemType
import unnamed.MediaCapture
import unnamed.MediaCaptureType
import unnamed.MediaPicker
import unnamed.SmartCardPagerViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.PickedFile
import unnamed.FileUploadState
import unnamed.PollCardViewModel
import unnamed.UrlLauncher
import unnamed.VideoPlayerViewModel
import unnamed.ViewModelProviderSupplier
import unnamed.toCardState
import unnamed.ProjectSubmissionViewModel
import unnamed.QuizResult
import unnamed.QuizSession
import unnamed.QuizViewModel
import unnamed.SmartCardCompletionCollector
import unnamed.SocialActionViewModel
import unnamed.ThemeColorCache
import unnamed.UploadFailureReason
import unnamed.UrlUtils
import unnamed.showToast
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import unnamed.showSnackbar
import unnamed.ProjectSubmissionFileCallback
import unnamed.LxpActionHandler2
import unnamed.DetailLaunchLambda
import unnamed.LifecycleCollectionLauncher
import unnamed.SharedViewModel
import androidx.compose.material3.SnackbarHostState
import unnamed.isLockedForUser
import unnamed.isNetworkAvailable
import unnamed.isUnavailable
import unnamed.toCardAction

/**
 * LxpDetailScreen, DetailLaunchLambda, LifecycleCollectionLauncher, SmartCardCompletionCollector
 * and LxpActionHandler2 are each constructed with this fragment, so renaming or narrowing a public
 * member here can reach into them.
 */
class LXPDetailFragment : Fragment() {

    var isRefreshing: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var user: User

    /**
     * handleDeeplink and the refresh-trigger result set this, and onResume clears it and reloads,
     * so the reload waits until the screen is resumed again.
     */
    var needsRefresh = false

    var composeView: ComposeView? = null

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    val args by navArgs<LXPDetailFragmentArgs>()

    val contentState by lazy {
        ViewModelProviderSupplier(this, 0).invoke() as ProjectSubmissionViewModel
    }

    val header by lazy { args.sectionTitle }

    /**
     * Read once per fragment, so later changes to ThemeColorCache are not seen; with no cached
     * pair it falls back to color_primary.
     */
    val primaryColor: Int by lazy {
        colorPair?.first ?: requireContext().getColor(R.color.color_primary)
    }

    /**
     * The first element is used as the primary color and the second as the accent, both here and
     * in the Compose theme.
     */
    val colorPair: Pair<Int, Int>? by lazy { ThemeColorCache.colors }

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CardDetailViewModel::class.java]
    }

    /**
     * True when this screen is a page inside a multi-card pager. It turns on auto-completion, the
     * pager observers and the two context links, and turns off the activity-level fragment-result
     * listeners.
     */
    val isFeatureEnabled: Boolean by lazy { args.isInMultiCard }

    val graphId: Int by lazy { args.graphId }

    val mediaTypes by lazy { args.supportedMediaTypes }

    val cardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocialActionViewModel::class.java]
    }

    /** The quiz session, kept by the graph it is given so that the quiz screen (lxpQuiz, told that graphId) reads it. */
    val quizViewModel by lazy {
        // getBackStackEntry throws IllegalArgumentException when graphId is not on the back stack,
        // so the first read must happen while that graph is still there.
        ViewModelProvider(findNavController().getBackStackEntry(graphId), viewModelFactory)[QuizViewModel::class.java]
    }

    val attachmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AttachmentViewModel::class.java]
    }

    val playerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[VideoPlayerViewModel::class.java]
    }

    /** The poll the poll screen (lxpPoll) opens on: the view model of the graph it is given (LxpActionHandler2's poll actions). */
    val attachment by lazy {
        // The same back-stack rule as quizViewModel applies to this first read.
        ViewModelProvider(findNavController().getBackStackEntry(graphId), viewModelFactory)[PollCardViewModel::class.java]
    }

    /** Opens a live event's meeting link (LxpActionHandler2). */
    val urlLauncher = UrlLauncher()

    /** The card pager's cards (its SmartCardPagerViewModel) for a page of the pager, so that a card marked here shows so there. */
    val detailViewModel by lazy {
        (parentFragment as? SmartCardNavigationFragment)?.viewModel
            ?: ViewModelProvider(this, viewModelFactory)[SmartCardPagerViewModel::class.java]
    }

    /** The activity's SharedViewModel: the card as last loaded, handed back to the list that shows it. */
    val sharingLazy = lazy { ViewModelProvider(requireActivity())[SharedViewModel::class.java] }

    /** The screen's root (the Compose view), where the collectors' snackbars show. */
    val rootView: View get() = requireView()

    /**
     * cardViewModel, commentsViewModel and reportViewModel ask for the same class from the same
     * owner with the default key, so ViewModelProvider returns one shared instance for all three.
     */
    val commentsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocialActionViewModel::class.java]
    }

    val reportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocialActionViewModel::class.java]
    }

    /**
     * Built and added to the fragment's lifecycle during construction, so the picker sees every
     * lifecycle event from onCreate on. The real result handling comes from the callbacks passed
     * in openMediaPicker.
     */
    val mediaPicker: MediaPicker = run {
        val reference = WeakReference(this)
        val picker = MediaPicker(reference)
        picker.mimeTypes = arrayOf("*/*")
        picker.onSuccess = { }
        picker.onFailure = { }
        reference.get()?.lifecycle?.addObserver(picker)
        picker
    }

    val mediaCapture: MediaCapture = MediaCapture(WeakReference(this), MediaCaptureType.IMAGE)

    /**
     * Evaluated once per fragment, so every pick in openMediaPicker writes to the same path,
     * filesDir plus "/images/<millis at first use>.jpg".
     */
    val fileSuffix: String by lazy { "/images/" + System.currentTimeMillis() + ".jpg" }

    val entryPoint by lazy { args.entryPoint }

    val navigationSource: String by lazy { args.navigationSource }

    /** The system clipboard (the handler's copy link and copy code). */
    val clipboard: ClipboardManager
        get() = requireContext().getSystemService(ClipboardManager::class.java)

    /**
     * For example, in multi-card mode with currentContextId "abc" this is "abc"; outside that
     * mode, or with a blank id, it is null. Both links go to launchCard and into the quiz session.
     */
    val primaryLink: String?
        get() = if (isFeatureEnabled && !detailViewModel.currentContextId.isBlank()) detailViewModel.currentContextId else null

    val secondaryLink: String?
        get() = if (isFeatureEnabled && !detailViewModel.currentContext.isBlank()) detailViewModel.currentContext else null

    /**
     * Returns Nothing because collecting the flow ends only by cancellation or an exception, so it
     * must run in a scope that gets cancelled.
     */
    suspend fun observeCardState(): Nothing {
        viewModel.primaryDialogState.collect(SmartCardCompletionCollector(this))
    }

    /**
     * Offline taps do nothing. The request carries the inverse of the current isLiked for the card
     * id held in uiState.
     */
    fun toggleLike() {
        if (requireContext().isNetworkAvailable()) {
            cardViewModel.toggleLike(
                FeedItemType.Card,
                cardViewModel.uiState.value.cardId,
                !cardViewModel.uiState.value.isLiked
            )
        }
    }

    fun openWebView(url: String) {
        // Navigation goes ahead only from the detail or pager destination. If another screen is
        // already current, as after a second tap, it returns before showWebView is requested from
        // there.
        if (findNavController().currentDestination?.id != R.id.lxpDetail && findNavController().currentDestination?.id != R.id.smartCardNavigationFragment) return

        findNavController().navigate(
            R.id.showWebView,
            bundleOf(
                "webViewData" to url,
                "title" to getString(R.string.playlist_description),
                "loadWithUrl" to true
            ),
            null
        )
    }

    fun openMediaPicker(isPortfolio: Boolean) {
        // A portfolio pick is limited to images and videos; every other pick accepts any MIME
        // type.
        mediaPicker.mimeTypes =
            if (isPortfolio) arrayOf("image/*", "video/*") else arrayOf("*/*")
        mediaPicker.setPrimaryColor(
            ThemeColorCache.colors?.first ?: requireContext().getColor(R.color.color_primary)
        )
        // The picked file is saved under the app's filesDir at the fixed fileSuffix path.
        mediaPicker.filePath = requireContext().filesDir.path + fileSuffix
        mediaPicker.shouldSaveFile = true

        val rationaleDescription = resources.getString(R.string.attachment_permission_description)
        val rationaleTitle = resources.getString(R.string.generic_permission_title)
        val rationaleCancel = resources.getString(R.string.cancel)
        val rationaleOk = resources.getString(R.string.alert_ok)
        mediaPicker.setRationaleDialogTexts(rationaleDescription, rationaleTitle, rationaleOk, rationaleCancel)

        val settingsTitle = resources.getString(R.string.generic_permission_title)
        val settingsButton = resources.getString(R.string.go_to_settings)
        val settingsCancel = resources.getString(R.string.cancel)
        val settingsDescription = resources.getString(
            R.string.permission_description_permanently,
            resources.getString(R.string.read_media_files)
        )
        mediaPicker.setSettingsDialogTexts(settingsTitle, settingsButton, settingsCancel, settingsDescription)

        // The first callback gets the successfully picked files and the second gets the failed
        // ones.
        mediaPicker.launch(
            { files -> onFilesPicked(files) },
            { files -> showUploadErrors(files) }
        )
    }

    fun reloadForCurrentLanguage() {
        viewModel.detailStateFlow.value.smartCard?.let {
            // Reloads with the loaded card's language code and does nothing while no card is
            // loaded.
            reloadWithLanguage(it.language?.code)
        }
    }

    fun reloadWithLanguage(languageTag: String?) {
        // Social state is cleared before the new load is requested. A null tag is sent as "", the
        // same value the first load uses.
        cardViewModel.resetSocialState()
        viewModel.loadDetailView(args.cardId, languageTag ?: "")
    }

    /** Shares the card's link through the apps that take text (the handler's IntentSingleSharing / SHARE). */
    fun shareCard() {
        val card = viewModel.detailStateFlow.value.smartCard ?: return
        // A card titled "Intro" gives "Intro", a newline and then the share URL. A blank title
        // leaves only the URL, a null URL leaves only the title, and with both missing the text is
        // empty.
        val text = listOfNotNull(card.title.takeIf { it.isNotBlank() }, card.shareUrl).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    fun showLanguageChooser(smartCard: SmartCardModel) {
        // A null language list gives an empty chooser.
        val items = smartCard.supportedLanguageList?.map {
            GenericChooserBean.GenericList(it.getLanguageLabel())
        }?.let { ArrayList(it) } ?: arrayListOf()
        val selectedColor = primaryColor
        val accentColor = colorPair?.second ?: requireContext().getColor(R.color.color_accent)
        // The index is -1 when the current language is not in the list and null when the list is
        // null.
        val selectedItemIndex = smartCard.supportedLanguageList?.indexOfFirst { it.code == smartCard.language?.code }
        val bean = GenericChooserBean(
            items,
            selectedColor,
            accentColor,
            selectedItemIndex,
            false,
            getString(R.string.res_selectLanguage),
            "LangSelection"
        )
        // The request key "LangSelection" matches the listener registered in onViewCreated, and
        // that listener exists only outside multi-card mode.
        findNavController().navigate(
            R.id.showFilterList,
            bundleOf("chooserBean" to bean),
            null
        )
    }

    fun onFilesPicked(files: List<PickedFile>) {
        // Only the first picked file is uploaded; an empty list changes nothing.
        val first = files.firstOrNull() ?: return
        viewModel.uploadState.update { FileUploadState(true, first) }
        // A project card's picked file goes to its submission (the handler's PROJECT_SUBMISSION_FILE: upload, then submit).
        if (viewModel.detailStateFlow.value.smartCard?.smartCardType == SmartCardType.ProjectCard) {
            // A new action handler with a fresh SnackbarHostState is built for each project pick,
            // so its snackbars are not tied to the screen's host.
            ProjectSubmissionFileCallback(LxpActionHandler2(this, SnackbarHostState()), first)()
        }
    }

    fun downloadFile(downloadUrl: String, learningObjectId: String, entityId: String, fileName: String) {
        // The ids and file name come from the caller and are joined into a path, so they are
        // checked against lxp_downloads before any directory is created.
        val baseDir = File(context?.filesDir, "lxp_downloads")
        val dir = File(baseDir, "$learningObjectId/$entityId")
        val destination = File(dir, fileName)
        // For example, a learningObjectId of "../x" resolves dir outside lxp_downloads, and the
        // method returns without downloading.
        if (!isWithin(baseDir, dir) || !isWithin(dir, destination)) {
            return
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val utils = urlUtils
        // An already downloaded file is opened from local storage instead of the remote link
        val finalUrl = if (destination.exists()) destination.toURI().toString().trim() else downloadUrl
        val currentContext = requireContext()
        val onCompletion: (String, Boolean) -> Unit = { _, _ -> }

        if (currentContext.isNetworkAvailable()) {
            try {
                // Each download gets its own scope, cancelled once its job finishes. The catch
                // covers only creating and launching; exceptions thrown inside the launched block
                // do not reach it.
                val scope = CoroutineScopeFactory.createDefaultScope()
                scope.launch(Dispatchers.Main) {
                    utils.downloadFile(currentContext, finalUrl, fileName, dir, onCompletion)
                }.invokeOnCompletion { scope.cancel() }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            onCompletion("No Internet", false)
        }
    }

    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator keeps a sibling such as ".../lxp_downloads2" from passing as
        // being inside ".../lxp_downloads".
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    fun showUploadErrors(files: List<PickedFile>) {
        // Only the first failed file is reported
        val message = when (files.firstOrNull()?.failureReason) {
            // Only a permission failure gets its own message. Every other reason, and an empty
            // list, fall to the generic message.
            UploadFailureReason.PERMISSION_ISSUE -> R.string.permission_message_document
            UploadFailureReason.EXCEPTION_IN_CONTENT_RESOLVER,
            UploadFailureReason.OTHER_REASON,
            UploadFailureReason.FILE_SIZE_EXCEED,
            UploadFailureReason.FILE_COUNT_EXCEED,
            null -> R.string.login_something_went_wrong
        }
        showToast(0, this, getString(message))
    }

    fun tryAutoComplete(card: SmartCardModel, isFromShare: Boolean) {
        // This runs for cards from the pager observer and from the collectors. It needs a network
        // connection, multi-card mode and a loaded multiCardState.
        if (!requireContext().isNetworkAvailable()) return
        if (isFeatureEnabled) {
            val multiCardState = viewModel.multiCardState.value
            // isBusy is set before the remaining checks, so after one non-share call, later
            // non-share calls stop here even if nothing was launched; this method never clears it.
            // Calls from sharing pass regardless.
            if (multiCardState != null && (!viewModel.isBusy || isFromShare)) {
                viewModel.isBusy = true
                // A null paid flag counts as paid, so only an explicit true skips completion.
                if (card.isUserNotPaidForCard != true) {
                    val markCompletedAction = card.supportedActionList?.firstOrNull {
                        it.cardAction == CardAction.MarkCompleted
                    }
                    // Launching needs a MarkCompleted action on the card, an incomplete card, the
                    // config allowing auto-complete, and a multi-card state that is neither locked
                    // nor unavailable.
                    if (markCompletedAction != null && !card.isCompleted &&
                        GalaxyConfigHelper.shouldAutoComplete(multiCardState) &&
                        !multiCardState.isLockedForUser() &&
                        !multiCardState.isUnavailable(false)
                    ) {
                        viewModel.launchCard(
                            card.smartCardId,
                            args.cardId,
                            card.language?.code ?: "",
                            primaryLink = primaryLink,
                            secondaryLink = secondaryLink
                        )
                    }
                }
            }
        }
    }

    fun openQuiz(card: SmartCardModel, uiAction: CourseAction) {
        Timber.d("Quiz-----------Navigating to Quiz player")
        // This first read resolves the graph's back stack entry, so the quiz state is written
        // where the quiz screen reads it.
        val quiz = quizViewModel
        val quizDetails = card.quizDetails
        val languageCode = card.language?.code ?: "unknown"
        val cardAction = uiAction.toCardAction()
        val primary = primaryLink
        val secondary = secondaryLink
        val source = navigationSource

        if (quizDetails != null) {
            quiz.primaryLink = primary
            quiz.secondaryLink = secondary
            quiz.smartCard = card
            quiz.navigationSource = source
            // For example, 3 questions give totalQuestions 3 and three answer entries; null
            // questions give 0 and an empty map.
            quiz.totalQuestions = quizDetails.quizQuestions?.size ?: 0
            // Keyed by question id, so a repeated id keeps only the last question's entry.
            val answers = HashMap<Long?, AnswerState>()
            quizDetails.quizQuestions?.let { questions ->
                answers.putAll(questions.map { question ->
                    // Previous attempts are only preselected when reviewing
                    val selected: MutableSet<Long> = if (cardAction == CardAction.ReviewQuiz) {
                        question.questionAttempts?.toMutableSet() ?: LinkedHashSet()
                    } else {
                        LinkedHashSet()
                    }
                    question.id to AnswerState(selected, false)
                })
            }
            quiz.selectedAnswers.update { answers }
            quiz.quizData.update { QuizSession(quizDetails, cardAction, languageCode) }
            // The index and submitted flag are reset so that a reopened quiz starts at its first
            // question, unsubmitted.
            quiz.currentQuestionIndex.value = 0
            quiz.isQuizSubmitted.value = false
        } else {
            // Without quiz details the screen still opens, showing a result built from INITIAL
            // with an "UNKNOWN" status.
            quiz.quizResult.update { QuizResult.from(QuizResult.INITIAL, "UNKNOWN", cardAction) }
        }

        val bundle = Bundle()
        // The quiz screen receives the same graphId to find the back stack entry that holds this
        // session.
        bundle.putInt("graphId", graphId)
        findNavController().navigate(R.id.lxpQuiz, bundle, null)
    }

    fun handleDeeplink(deeplink: String, deleteData: Boolean) {
        // The deeplink is forwarded only while the fragment is active, but needsRefresh is set in
        // either case.
        if (with(FragmentUtils) { isFragmentActive() }) {
            (activity as? MainActivity)?.handleExtras(
                bundleOf(
                    "deeplink" to deeplink,
                    "isDeeplink" to true
                ), false, true
            )
        }
        needsRefresh = deleteData
    }

    fun navigateToSessionDetails(smartCard: SmartCardModel) {
        // The LO type goes by its enum name, and no curriculum metadata is sent from this screen.
        findNavController().navigate(
            R.id.graphSessionDetails,
            bundleOf(
                "trainingLoId" to smartCard.externalId,
                "trainingType" to smartCard.lmsLoType.name,
                "isInUserTranscript" to false,
                "curriculumMetadata" to null,
            ),
            null
        )
    }

    fun navigateToUserList(listType: LXPUserListType, resultTitle: String?, cardId: String?) {
        findNavController().navigate(
            R.id.lxpUserListFragment,
            bundleOf(
                "title" to resultTitle,
                "entityId" to cardId,
                "listType" to listType,
                "from_detail_fragment" to true
            ),
            null
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the component is null, the lateinit fields stay unset and the first read of any of
        // them throws UninitializedPropertyAccessException.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            user = it.userProvider.get()
            urlUtils = it.lxpDetail.urlUtils.get()
            networkConnectivityLiveData = it.networkConnectivityLiveData.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, that is, with
        // the fragment's view rather than the fragment.
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            val colorScheme = MaterialTheme.colorScheme
            // The theme resolves the same color fallbacks as primaryColor and showLanguageChooser,
            // so the screen and the chooser share colors.
            MaterialTheme(
                colorScheme = colorScheme.copy(
                    primary = Color(colorPair?.first ?: requireContext().getColor(R.color.color_primary)),
                    onPrimary = Color.White,
                    secondary = Color(colorPair?.second ?: requireContext().getColor(R.color.color_accent)),
                    surface = Color.White,
                    surfaceVariant = Color.White,
                    onSurfaceVariant = Color.DarkGray
                )
            ) {
                // The Java composable root is a Function2: it is called with the composer, not only built.
                LxpDetailScreen(this@LXPDetailFragment, view).invoke(currentComposer, 0)
            }
        }
        composeView = view
        return view
    }

    override fun onResume() {
        super.onResume()

        // Audio cards hand their track over to the podcast service
        if (viewModel.detailStateFlow.value.smartCard?.smartCardSubType == SmartCardSubType.Audio) {
            val cardModel = viewModel.detailStateFlow.value.smartCard
            // An audio card without an audio URL starts no service.
            if (cardModel != null && cardModel.cardAudioURL != null) {
                val currentContext: Context = requireActivity()
                val mediaData = MediaData(
                    cardModel.smartCardId,
                    cardModel.title,
                    cardModel.cardAudioURL,
                    cardModel.cardImageURL
                )
                val intentService = Intent(currentContext, PodcastService::class.java)
                intentService.action = "com.zalnovik.learning.ACTION_INIT"
                intentService.putExtra("dataParams", mediaData)
                // startService can throw, for example when the app may not start a service from
                // the background, so a failure is only logged.
                try {
                    currentContext.startService(intentService)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to start podcast service")
                }
            }
        }

        // The flag is cleared before reloading so that one trigger causes one reload.
        if (needsRefresh) {
            needsRefresh = false
            reloadForCurrentLanguage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFeatureEnabled) {
            // Each card the pager emits is offered to auto-completion as a non-share call.
            detailViewModel.cardStateFlow.observe(viewLifecycleOwner) { card ->
                if (card != null) tryAutoComplete(card, false)
            }
            detailViewModel.cardCountView.observe(viewLifecycleOwner) {
                reloadForCurrentLanguage()
            }
        }

        if (!isFeatureEnabled) {
            // These listeners sit on the activity's fragment manager and are tied to the view
            // lifecycle, so they are removed when the view is destroyed.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "LangSelection",
                viewLifecycleOwner
            ) { _, result ->
                val index = result.getInt("selectedIndex", -1)
                // A missing index defaults to -1, getOrNull turns that into null, and then no
                // reload happens.
                val code = viewModel.detailStateFlow.value.smartCard?.supportedLanguageList?.getOrNull(index)?.code
                if (code != null) reloadWithLanguage(code)
            }
            activity?.supportFragmentManager?.setFragmentResultListener(
                "LXP_CARD_DETAIL_REFRESH_TRIGGER",
                viewLifecycleOwner
            ) { _, _ ->
                needsRefresh = true
            }
            activity?.supportFragmentManager?.setFragmentResultListener(
                "report_success_key",
                viewLifecycleOwner
            ) { _, _ ->
                reloadForCurrentLanguage()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            with(DetailLaunchLambda(this@LXPDetailFragment)) { invoke() }
        }
        // The card as loaded, the SCORM launch, the mark incomplete, the action and bookmark results, the project's
        // submission and upload: this and cardStateFlow can both call tryAutoComplete for the same card. The isBusy
        // check stops repeated launches.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollectionLauncher(this@LXPDetailFragment).collectWhileStarted()
        }
        // The card is loaded when the view model holds none yet (nothing else started the load).
        if (viewModel.detailStateFlow.value.smartCard == null) {
            // The first load sends "" as the language.
            viewModel.loadDetailView(args.cardId, "")
        }
        // LiveData delivers its latest value to a new observer, so a connection that is already up
        // triggers a reload right after the view is created.
        networkConnectivityLiveData.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true) reloadForCurrentLanguage()
        }
    }
}
