/*
 * Shows personal meeting notes: a markdown editor bound to the check-ins graph's shared view model
 * and, unless the page is read-only, a notes list with add and clear buttons, a date filter and an
 * empty-state message. onAttach takes the view model factory and connectivity data from the app
 * component, so it must run before the lazy view model is first read in onCreateView. Editor
 * changes go through onMarkdownChanged to the view model. The back callback is registered once at
 * attach and enabled only while the view exists; it hides the keyboard and then leaves.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalNoteListFragment : Fragment(), MarkdownChangeListener {

    @Inject
    @Suppress("UnsafeIntransitiveDependencyUsageDetection")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only from onCreateView to onDestroyView; every member here that uses it with !!
     * must be called in that window.
     */
    var binding: PersonalNoteListBinding? = null

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Read once from the arguments; missing arguments or a missing key give false, which means the
     * editable page with list and buttons.
     */
    val readOnly: Boolean by lazy {
        arguments?.getBoolean(IS_READ_ONLY) ?: false
    }

    /**
     * The notes host's view model (the check-ins graph's), which holds the selected meeting. Lazy
     * because viewModelFactory is only set in onAttach, which must run before the first access.
     */
    val viewModel: MeetingNoteViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }

    /**
     * Lazy, so the user provider is read on first use, which happens only on the editable page in
     * onViewCreated; it throws if LearningApp.component is null.
     */
    private val adapter: PersonalNoteAdapter by lazy {
        PersonalNoteAdapter(LearningApp.component!!.userProvider.get(), PersonalNoteRenderer(this))
    }

    /**
     * Enabled only while the view exists. The coroutine runs in the view lifecycle scope, so it is cancelled
     * when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Launched instead of run inline because DismissAfterDelayCoroutine.run suspends, and it
        // may wait for the keyboard to hide.
        override fun handleOnBackPressed() {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val dismissFragmentRunnable =
                    DismissAfterDelayCoroutine(this@PersonalNoteListFragment)
                dismissFragmentRunnable.run()
            }
        }
    }

    /** The date picker's colour: the user's theme colour, else the app's primary colour. */
    @Suppress("UNCHECKED_CAST")
    val markdownHelper: Lazy<Int> = lazy(ThemeColorCallback(this, 1) as () -> Int)

    /**
     * A new instance is made on each onResume and unregistered in onPause; it stays null if the
     * activity was absent.
     */
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null
    /**
     * Created from the activity on first use in onResume, then attached in each onResume and
     * detached in each onPause.
     */
    private val analyticsTracker: KeyboardVisibilityDetector by lazy {
        KeyboardVisibilityDetector(requireActivity())
    }

    override fun onAttach(context: Context) {
        // If the component is null, both lateinit fields stay unset, and reading viewModel in
        // onCreateView throws UninitializedPropertyAccessException.
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
            networkConnectivityLiveData = it.networkConnectivityLiveData.get()
        }
        // The callback was made disabled, so back presses pass through until onCreateView enables
        // it; it is removed in onDetach.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalNoteListBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        // The read-only page, the current meeting's note, starts expanded.
        binding!!.isExpanded = readOnly
        // Lets the layout observe the view model's LiveData until the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        backPressedCallback.isEnabled = true
        return binding!!.root
    }

    override fun onDestroyView() {
        // Disabled before the binding is dropped, because the handler needs viewLifecycleOwner
        // and, while the keyboard is open, the binding.
        backPressedCallback.isEnabled = false
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    override fun onPause() {
        keyboardVisibilityListener?.unregister()
        analyticsTracker.detachListener()
        super.onPause()
    }

    override fun onResume() {
        activity?.let { activity ->
            keyboardVisibilityListener =
                KeyboardVisibilityListener(activity, StylesBarVisibilityHandler(this))
        }
        analyticsTracker.attachListener()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The editor is wired in both modes, and its markdown changes come back through
        // onMarkdownChanged.
        binding!!.editorLayout.editor.setupMarkwon(NoOpEventHandler(), IgnoreTwoImageSpanLambda(), requireContext())
        binding!!.editorLayout.editor.setStylesBar(binding!!.stylesbar)
        binding!!.editorLayout.editor.onMdChangeListener = this
        if (!readOnly) {
            binding!!.list.adapter = adapter
            val spacingDecoration =
                VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt())
            binding!!.list.addItemDecoration(spacingDecoration)
            // On the editable page, connectivity has two observers, this one and the one added
            // below for every page; both stop with the view lifecycle.
            networkConnectivityLiveData.observe(
                viewLifecycleOwner,
                Observer(ButtonStateListener(this))
            )

            // If the localization or key is missing, the label is empty. Locale.ROOT keeps the
            // lowercasing independent of the device language, so "Personal Notes" becomes
            // "personal notes".
            val personalNotesText = viewModel.localization.value?.items
                ?.get("Perf.Check-Ins.PersonalNotes.personalNotesButtonLabel")
                ?.toString().orEmpty().lowercase(Locale.ROOT)
            val noDataText = getString(R.string.no_personal_note_message, personalNotesText)
            binding!!.emptyText.text = formatTitleWithMessage(
                getString(R.string.no_data),
                16,
                14,
                noDataText
            )
            // Screen readers get only the plain message, not the formatted title.
            binding!!.emptyText.contentDescription = noDataText

            binding!!.addButton.setOnClickListener {
                // The chosen date comes back through the "genericDateRequest" result listener set
                // below.
                openFilterCalendar(this, true)
            }
            binding!!.clearButton.setOnClickListener(FragmentClickListener(this, 1))
            // The picker must post its result under this same key on the same fragment manager.
            // Tying the listener to viewLifecycleOwner clears it when the view is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "genericDateRequest",
                viewLifecycleOwner,
                PersonalNoteFilterDateResultListener(this)
            )
        }
        // Loads the notes without reloading from disk; the coroutine is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadMeetingNotes(reloadFromDisk = false)
        }
        networkConnectivityLiveData.observe(
            viewLifecycleOwner,
            Observer(EnabledToggleCallback(this))
        )
    }

    // Anchors the top of the note container below the view with the given id.
    fun setNoteContainerAnchor(anchorId: Int) {
        // Anchors the container's top edge to the given view, so the note sits directly below it.
        val container = binding!!.currentMeetingNoteLayoutContainer
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = anchorId
        // The params are assigned back so the changed constraint is applied to the view.
        container.layoutParams = params
        binding!!.currentMeetingNoteLayoutContainer.requestLayout()
    }

    suspend fun resetNoteScrollToCursor() {
        val editor = binding!!.editorLayout.editor
        // Scrolls the editor so that the cursor position, selectionStart, is visible.
        editor.bringPointIntoView(editor.selectionStart)
    }

    override fun onMarkdownChanged(md: String) {
        // Each edit is forwarded to the view model as the full markdown string.
        viewModel.updateMarkDownString(md)
    }

    companion object {
        /** The page's argument (PersonalNotesHostFragment): true for the current meeting's note. */
        const val IS_READ_ONLY = "IS_CURRENT_MEETING"
    }


}
