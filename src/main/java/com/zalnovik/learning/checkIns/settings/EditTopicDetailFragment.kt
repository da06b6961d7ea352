/*
 * Edits one topic's title and markdown guidance. Screen arguments are read lazily, and the
 * view-mode argument decides whether the archive checkbox is shown, enabled or swapped for a
 * restore notice. Editor changes flow into the view model through onMarkdownChanged, and the title
 * LiveData enables the save button. The view model's UI state is collected to show progress, toast
 * errors, or close the screen after a successful save. Injection in onAttach must run before the
 * view model is first read, and binding exists only between onCreateView and onDestroyView.
 */
package com.zalnovik.learning.checkIns.settings

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.checkIns.TopicDetailsMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FragmentEditTopicDetailBinding
import unnamed.KeyboardVisibilityCallback
import unnamed.KeyboardVisibilityDetector
import unnamed.KeyboardVisibilityListener
import unnamed.MarkdownChangeListener
import unnamed.MarkdownChangeIgnorer
import unnamed.EditTopicMarkdownTouchListener
import unnamed.MeetingEditViewModel
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import unnamed.SaveButtonClickListener
import unnamed.applyAccentStyle
import unnamed.GuidelineUtil.applyGuidelinePercents
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.isKeyboardVisible
import unnamed.show
import unnamed.showToast
import unnamed.intent

/**
 * Implementing MarkdownChangeListener lets the editor report each markdown edit back through
 * onMarkdownChanged.
 */
class EditTopicDetailFragment : Fragment(), MarkdownChangeListener {
    /**
     * Set by the injection in onAttach. It must be set before the viewModel lazy is first read, or
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses assume they run inside
     * that window, while delayed callbacks use ?. instead.
     */
    var binding: FragmentEditTopicDetailBinding? = null
    /**
     * A new instance is created in each onResume and unregistered in onPause.
     */
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null
    val checkInIdArgument by lazy { intent<String>("conversationId") }
    /**
     * valueOf throws IllegalArgumentException if the viewMode argument is not the exact name of a
     * TopicDetailsMode constant.
     */
    private val topicDetailsMode by lazy {
        TopicDetailsMode.valueOf(intent<String>(
            "viewMode"
        ))
    }
    /**
     * Kept as a Lazy rather than a delegate so onAttach and onDetach can read .value. The first
     * read is in onAttach after super.onAttach, so requireActivity succeeds.
     */
    private val sessionLifecycleHelper = lazy { KeyboardVisibilityDetector(requireActivity()) }
    val participantIdArgument by lazy { intent<String>("participant_ID") }
    private val initialTitle by lazy { intent<String>("topicTitle") }
    /**
     * A missing guidance argument becomes an empty string, so the editor and view model always get
     * non-null text.
     */
    private val initialDescription by lazy { intent<String?>("topicGuidance").orEmpty() }
    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel = lazy {
        ViewModelProvider(this, viewModelFactory)[MeetingEditViewModel::class.java]
    }
    /**
     * Falls back to color_primary when no accentColor argument was passed.
     */
    private val accentColor by lazy { intent<Int?>("accentColor") ?: requireContext().getColor(R.color.color_primary) }
    /**
     * Registered in onCreateView against viewLifecycleOwner, so it is removed when the view is
     * destroyed.
     */
    private val backPressedCallback: androidx.activity.OnBackPressedCallback =
        object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = this@EditTopicDetailFragment
                val lifecycleOwner = fragment.viewLifecycleOwner
                // Runs in the view's scope, so destroying the view during the delay cancels the
                // navigation.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Let the keyboard close before leaving the screen
                    if (fragment.requireActivity().isKeyboardVisible()) {
                        fragment.requireActivity().hideKeyboard()
                        // Waits 200 ms so the keyboard can finish closing before the back stack is
                        // popped.
                        delay(200L)
                    }
                    NavigationUtils.findNavController(fragment).popBackStack()
                }
            }
        }

    /**
     * Stores the editor's current markdown in mIsDirty, so the view model holds the latest
     * guidance text.
     */
    override fun onMarkdownChanged(md: String) {
        getViewModel().mIsDirty.value = md
    }

    fun getViewModel(): MeetingEditViewModel {
        return viewModel.value as MeetingEditViewModel
    }

    /**
     * Inflates with attachToParent false because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditTopicDetailBinding.inflate(
            inflater,
            container,
            false
        )

        binding!!.editor.isVerticalScrollBarEnabled = true
        // ScrollingMovementMethod lets the editor scroll its own text inside its bounds.
        binding!!.editor.movementMethod = ScrollingMovementMethod()
        binding!!.editor.setOnTouchListener(EditTopicMarkdownTouchListener(this))

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * detachListener pairs with the attachListener call in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        (sessionLifecycleHelper.value as KeyboardVisibilityDetector).detachListener()
    }

    override fun onPause() {
        super.onPause()
        // Uses ?. because onResume only creates the listener when an activity is present.
        keyboardVisibilityListener?.unregister()
    }

    // ========================================================================
// LIFECYCLE
// ========================================================================
    override fun onResume() {
        super.onResume()
        activity?.let {
            // Created anew on every resume to match the unregister in onPause.
            keyboardVisibilityListener = KeyboardVisibilityListener(it, KeyboardVisibilityCallback(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the guidelines from the orientation at creation time, and onConfigurationChanged
        // updates them later.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding!!.editor.setupMarkwon(
            MarkdownChangeIgnorer(),
            MarkdownChangeIgnorer(),
            requireContext()
        )

        // Parses the initial guidance and loads it as the editor's starting content.
        val spanned = binding!!.editor.buildSpanned(initialDescription)
        binding!!.editor.markwonInstance.setParsedMarkdown(binding!!.editor, spanned)
        binding!!.editor.setStylesBar(binding!!.styleBar)
        binding!!.editor.onMdChangeListener = this

        // The listener is assigned again 150 ms later. binding?. covers the case where the view is
        // destroyed within that delay.
        binding!!.editor.postDelayed({
            binding?.editor?.onMdChangeListener = this
        }, 150L)

        // Hands the view model to the layout for data binding.
        binding!!.viewModel = getViewModel()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. collectLatest cancels an
            // unfinished handler when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().mUiState.collectLatest { uiState ->
                    withContext(Dispatchers.Main) {
                        when (uiState) {
                            is UiState.Error -> {
                                // A blank message shows the generic "something went wrong" string
                                // with first argument 0. Otherwise the server message is shown
                                // with 1.
                                if (uiState.errorMessage.isBlank()) {
                                    showToast(
                                        0,
                                        this@EditTopicDetailFragment,
                                        getString(R.string.login_something_went_wrong)
                                    )
                                } else {
                                    showToast(1, this@EditTopicDetailFragment, uiState.errorMessage)
                                }
                                binding!!.progressBarContainer.hide()
                                // After an error the save button is clickable again so the save
                                // can be retried.
                                binding!!.saveButton.isClickable = true
                            }

                            UiState.Loading -> {
                                binding!!.progressBarContainer.show()
                            }

                            UiState.Success -> {
                                binding!!.progressBarContainer.hide()
                                // Blocks a second save while the screen closes.
                                binding!!.saveButton.isClickable = false
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    // Let the keyboard close before leaving the screen
                                    if (requireActivity().isKeyboardVisible()) {
                                        requireActivity().hideKeyboard()
                                        delay(200L)
                                    }
                                    NavigationUtils.findNavController(this@EditTopicDetailFragment).popBackStack()
                                }
                            }

                            // A null state means nothing has happened yet, so no UI changes.
                            null -> {}
                        }
                    }
                }
            }
        }

        // Example: EDIT_MODE_NOT_ALLOW_ARCHIVE shows the archive checkbox but disabled, while
        // ADD_MODE and RESTORE_MODE hide it.
        when (topicDetailsMode) {
            TopicDetailsMode.EDIT_MODE_ALLOW_ARCHIVE -> {
                binding!!.materialCheckBoxArchive.show()
                binding!!.materialCheckBoxArchive.isEnabled = true
            }

            TopicDetailsMode.EDIT_MODE_NOT_ALLOW_ARCHIVE -> {
                binding!!.materialCheckBoxArchive.show()
                binding!!.materialCheckBoxArchive.isEnabled = false
            }

            TopicDetailsMode.RESTORE_MODE -> {
                binding!!.materialCheckBoxArchive.hide()
                binding!!.textViewRestoreInfo.show()
                binding!!.titleInput.isEnabled = false
                binding!!.editor.isEnabled = false
                // If localization or the key is missing, actionText is null and the save button
                // shows empty text.
                val actionText =
                    getViewModel().getLocalization()?.items?.let { localizationItems ->
                        localizationItems["Perf.Check-Ins.ParticipantPage.ArchivedListItem.restoreCheckInLabel"]
                    }
                binding!!.saveButton.text = actionText
            }

            TopicDetailsMode.ADD_MODE -> {
                binding!!.materialCheckBoxArchive.hide()
            }
        }

        // Each label is looked up by key and becomes empty text when the localization or key is
        // absent.
        binding!!.helperText.text = getViewModel().getLocalization()?.items?.let { localizationItems ->
            localizationItems["Perf.Check-Ins.ConversationSettings.configureTopicFlyout.topicTitleTextboxLabel"]
        }

        binding!!.guidanceLabel.text = getViewModel().getLocalization()?.items?.let { localizationItems ->
            localizationItems["Perf.Check-Ins.ConversationSettings.configureTopicFlyout.topicGuidanceTextboxLabel"]
        }

        binding!!.materialCheckBoxArchive.text = getViewModel().getLocalization()?.items?.let { localizationItems ->
            localizationItems["Perf.Check-Ins.ConversationSettings.configureTopicFlyout.archiveTopicCheckboxLabel"]
        }

        // The save button is enabled only for a non-blank title, so "" or "   " disables it.
        getViewModel().mTitle.observe(viewLifecycleOwner) { title ->
            binding?.saveButton?.isEnabled = !title.isNullOrBlank()
        }

        // Edit and restore modes seed the view model from the arguments. ADD_MODE leaves whatever
        // the view model already holds.
        if (topicDetailsMode != TopicDetailsMode.ADD_MODE) {
            getViewModel().mTitle.value = initialTitle
            getViewModel().mIsDirty.value = initialDescription
        }

        binding!!.saveButton.apply {
            applyAccentStyle(accentColor, true)
            setOnClickListener(SaveButtonClickListener(this@EditTopicDetailFragment, this))
        }

        // The first matching state wins, so checked maps to accentColor, and -state_checked
        // (unchecked) maps to gray.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(accentColor, Color.GRAY)
        binding!!.materialCheckBoxArchive.buttonTintList = ColorStateList(states, colors)

        (activity as MainActivity).setToolbarTitle(getString(R.string.topic_details))
    }

    /**
     * A null activity makes both tablet flags false. binding!! requires the view to exist when
     * this is called.
     */
    fun updateGuidelines(landscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600 = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            landscape,
            isTablet,
            is600
        )
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so viewModelFactory is set before any later lifecycle step
        // can read the view model.
        LearningApp.component?.inject(this)
        super.onAttach(context)
        (sessionLifecycleHelper.value as KeyboardVisibilityDetector).attachListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes guideline percents for the new orientation without recreating the view.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
}
