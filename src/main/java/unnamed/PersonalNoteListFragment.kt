package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lists personal notes. Markdown edits come back through setMarkdownText and go to the view model.
 */
class PersonalNoteListFragment : Fragment(), MarkdownChangeListener {

    @Inject
    @Suppress("UnsafeIntransitiveDependencyUsageDetection")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: ContentBinding? = null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Read once from the arguments. It is false when the arguments or the key are missing.
     */
    val readOnly: Boolean by lazy {
        arguments?.getBoolean(IS_READ_ONLY) ?: false
    }

    private val emptyStateHelper: PersonalNoteEmptyStateHelper by lazy {
        PersonalNoteEmptyStateHelper(this)
    }

    private val itemAdapterHelper: PersonalNoteListItemAdapterHelper by lazy {
        PersonalNoteListItemAdapterHelper(this)
    }

    /**
     * Lazy because viewModelFactory is only set in onAttach, which must run before the first
     * access.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MeetingNoteViewModel::class.java]
    }

    private val adapter: PersonalNoteAdapter by lazy {
        PersonalNoteAdapter()
    }

    @Suppress("LeakingThis")
    private val markdownHelper: PersonalNoteMarkdownHelper by lazy {
        PersonalNoteMarkdownHelper(this)
    }

    /**
     * Enabled from the start. The coroutine runs in the view lifecycle scope, so it is cancelled
     * when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val dismissFragmentRunnable =
                    DismissAfterDelayCoroutine(this@PersonalNoteListFragment)
                dismissFragmentRunnable.run()
            }
        }
    }

    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null
    private val analyticsTracker: KeyboardVisibilityDetector by lazy {
        KeyboardVisibilityDetector()
    }

    override fun onAttach(context: Context) {
        // The lateinit fields are set only here. If the component is null, later reads of them
        // throw.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
            val parentComponent = it.parentComponent
            // The parent component must be initialized before its providers are used.
            parentComponent.ensureInitialized()
            networkConnectivityLiveData = parentComponent.networkConnectivityLiveDataProvider.get()
        }
        // Added on attach and removed in onDetach, so back presses reach this fragment only while
        // it is attached.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ContentBinding>(
            inflater,
            R.layout.fragment_personal_note_list,
            container,
            false,
            null
        )
        // Reading viewModel here is its first use, so the factory from onAttach must already be
        // set.
        binding!!.viewModel = viewModel
        binding!!.isExpanded = readOnly
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view hierarchy. binding!! throws from now until the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    override fun onPause() {
        keyboardVisibilityListener?.unregister()
        analyticsTracker.unregister()
        super.onPause()
    }

    /**
     * A new listener is made on every resume, and onPause unregisters it.
     */
    override fun onResume() {
        activity?.let { activity ->
            keyboardVisibilityListener =
                KeyboardVisibilityListener(activity, StylesBarVisibilityHandler(this))
        }
        analyticsTracker.register()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.editorLayout.editor.setupMarkwon(NoOpEventHandler(), IgnoreResultLambda2(), requireContext())
        // The list, empty state, buttons and date result listener are set up only in editable
        // mode.
        if (!readOnly) {
            binding!!.list.adapter = adapter
            val spacingDecoration =
                VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt())
            binding!!.list.addItemDecoration(spacingDecoration)
            networkConnectivityLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(
                    ButtonStateListener(this)
                )
            )

            val personalNotesText = viewModel.localization.value?.items
                ?.get("Perf.Check-Ins.PersonalNotes.personalNotesButtonLabel")
                .toString().lowercase(Locale.ROOT)
            val noDataText = getString(R.string.no_personal_note_message, personalNotesText)
            binding!!.emptyText.text = LocalizationHelper.formatTitleWithMessage(
                getString(R.string.no_data),
                16,
                14,
                noDataText
            )
            // The spoken description uses only the message, without the formatted title.
            binding!!.emptyText.contentDescription = noDataText

            binding!!.addButton.setOnClickListener {
                ViewVisibilityUtils.toggle(this)
            }
            binding!!.clearButton.setOnClickListener(FilterClickListener2(this))
            parentFragmentManager.setFragmentResultListener(
                "genericDateRequest",
                viewLifecycleOwner,
                DateSelectionResultListener3(this)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadMeetingNotes(reloadFromDisk = false)
        }
        // Observed in both modes, unlike the observer in the editable-only block.
        networkConnectivityLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                EnabledToggleCallback(this)
            )
        )
    }

    // Anchors the top of the note container below the view with the given id.
    fun setNoteContainerAnchor(anchorId: Int) {
        // The layout params are assigned back so the container picks up the new constraint.
        val container = binding!!.currentMeetingNoteLayoutContainer
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = anchorId
        container.layoutParams = params
        binding!!.currentMeetingNoteLayoutContainer.requestLayout()
    }

    override fun setMarkdownText(md: String) {
        viewModel.updateMarkDownString(md)
    }


}
