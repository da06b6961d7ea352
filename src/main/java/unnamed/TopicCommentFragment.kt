/*
 * Fragment for one tab of a topic's detail screen. It edits the collaborative note when
 * isCollaborative is set; otherwise it edits the user's comment beside a read-only shared comment.
 * onViewCreated registers date and people result listeners, wires editors with triggers keyed the
 * same way, and launches collectNotes. Edits come back through onMarkdownChanged into the parent's
 * CheckInTopicDetailViewModel. binding is usable only between onCreateView and onDestroyView.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.zalnovik.learning.models.checkIns.DateFilterBean
import com.zalnovik.learning.models.getThemeColors
import io.noties.markwon.Markwon as MarkdownRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class TopicCommentFragment : Fragment(), MarkdownChangeListener {

    /**
     * A new listener is assigned on each onResume and unregistered on onPause; after the first
     * resume the field stays non-null.
     */
    var keyboardObserver: KeyboardVisibilityListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! here relies on that
     * window.
     */
    var binding: ConversationBinding? = null

    // sent inverted as "navigatedFromTopicDetail" when leaving the screen
    var notNavigatedFromTopicDetail = false

    var commentState: TopicDetailUiState? = null

    // Missing arguments or a missing key both give false (FragmentLazyValueProvider's branch for this fragment).
    val isCollaborative: Boolean by lazy { FragmentLazyValueProvider(this, 3).invoke() as Boolean }

    /**
     * Owned by the parent fragment (TopicDetailFragment), so both tabs share its CheckInTopicDetailViewModel
     * (TopicCommentViewModelProvider's branch for this fragment); throws if this fragment has no parent.
     */
    val viewModel: CheckInTopicDetailViewModel by lazy { TopicCommentViewModelProvider(this, 3)() as CheckInTopicDetailViewModel }

    /** The topic detail's styles bars: the collaborative note's and my comment's. */
    val sharedViewModel: Lazy<MarkdownStylesBar?> = lazy { (parentFragment as? TopicDetailFragment)?.binding?.markdownBar }
    /**
     * The lazy value is fixed at first read, so a read made while the parent has no binding stays
     * null for good.
     */
    val commentViewModel: Lazy<MarkdownStylesBar?> = lazy { (parentFragment as? TopicDetailFragment)?.binding?.secondaryMarkdownBar }

    /** The user's theme colours (ThemeAndLocalizationSupplier's branch for this fragment); null without a theme. */
    @Suppress("UNCHECKED_CAST")
    val collaborativeEditorLazy: Lazy<Triple<Int, Int, Int>?> = lazy(ThemeAndLocalizationSupplier(this, 1)) as Lazy<Triple<Int, Int, Int>?>

    /** The accent colour of the task pickers (FactoryOrTopicCommentColorSupplier's branch for this fragment). */
    @Suppress("UNCHECKED_CAST")
    val myEditorLazy: Lazy<Int> = lazy(FactoryOrTopicCommentColorSupplier(this, 1)) as Lazy<Int>

    // The due-date choices of the task line being dated, and that line's span while a picker is open.
    val selections = ArrayList<DateFilterBean.DateItem>()
    var stateSaver: TwoImageSpan? = null

    /**
     * Enabled from the start. It is added with the view lifecycle owner, so it is removed when the
     * view is destroyed, and its coroutine's scope is cancelled with the view.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                NavigateToMeetingCoroutine(this@TopicCommentFragment).run()
            }
        }
    }

    /**
     * The field written depends only on isCollaborative, not on which editor changed. A
     * collaborative fragment writes collaborativeComment; any other fragment writes myComment.
     */
    override fun onMarkdownChanged(md: String) {
        if (isCollaborative) {
            viewModel.collaborativeComment = md
        } else {
            viewModel.myComment = md
        }
    }

    /**
     * Maps a date request key to its card's editor. Null or any other key falls through to
     * otherCommentCard.
     */
    fun editorFor(requestKey: String?): MarkdownEditText {
        val editText = when (requestKey) {
            "dateSelectionRequestMyComment" -> binding!!.myCommentCard.noteContent
            "dateSelectionRequestCollaborativeComment" -> binding!!.collaborativeNoteCard.noteContent
            else -> binding!!.otherCommentCard.noteContent
        }
        return editText
    }

    /**
     * The date key both picks the editor and feeds DateFilterBuilder, so each editor's triggers
     * carry that editor's own keys.
     */
    fun setUpTextListeners(dateResultKey: String?, userResultKey: String?) {
        val editText = editorFor(dateResultKey)
        val dateTrigger = DateFilterBuilder(this, dateResultKey)
        val userTrigger = UserSelectionTrigger(this, userResultKey)
        editText.setupMarkwon(dateTrigger, userTrigger, requireContext())
    }

    /**
     * Both listeners sit on the activity's fragment manager and are removed when the view is
     * destroyed. Both receive dateResultKey, which names the editor the result is for.
     */
    fun registerFragmentResultListeners(dateResultKey: String, peopleResultKey: String) {
        // result listener for user selection
        activity?.supportFragmentManager?.setFragmentResultListener(
            peopleResultKey,
            viewLifecycleOwner,
            PeriodChooserResultListener(this, dateResultKey)
        )
        // result listener for date selection
        activity?.supportFragmentManager?.setFragmentResultListener(
            dateResultKey,
            viewLifecycleOwner,
            TaskDateResultListener(this, dateResultKey)
        )
    }

    /**
     * Injection runs before super.onAttach. If LearningApp.component is null, nothing is injected
     * and the lateinit fields throw on first read.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = ConversationBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        keyboardObserver?.unregister()
    }

    /**
     * When activity is null, no new listener is made, and keyboardObserver keeps the previous one.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            keyboardObserver = KeyboardVisibilityListener(activity, CommentKeyboardCallback(this))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (isCollaborative) {
            // set up fragment result listeners
            registerFragmentResultListeners("dateSelectionRequestCollaborativeComment", "userSelectionRequestCollaborativeComment")

            setUpTextListeners("dateSelectionRequestCollaborativeComment", "userSelectionRequestCollaborativeComment")
        } else {
            // set up fragment result listeners
            registerFragmentResultListeners("dateSelectionRequestMyComment", "userSelectionRequestMyComment")

            setUpTextListeners("dateSelectionRequestMyComment", "userSelectionRequestMyComment")

            // Null keys make editorFor pick otherCommentCard, so the shared comment's editor is
            // set up too, with triggers holding null keys.
            setUpTextListeners(null, null)

            // the shared comment is read-only here
            binding!!.otherCommentCard.noteContent.isEnabled = false
        }

        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed, before
        // binding becomes null.
        viewLifecycleOwner.lifecycleScope.launch {
            collectNotes()
        }
    }

    companion object {
        /**
         * onMdChangeListener acts as a done-once flag. The first call for an editor renders the
         * markdown, attaches the styles bar if there is one, and only then registers the fragment.
         * Later calls for that editor do nothing.
         */
        @JvmStatic
        fun setUpEditor(
            fragment: TopicCommentFragment,
            editText: MarkdownEditText,
            stylesBar: MarkdownStylesBar?,
            markdown: String,
            renderer: MarkdownRenderer
        ) {
            if (editText.onMdChangeListener == null) {
                renderer.setParsedMarkdown(editText, editText.buildSpanned(markdown))
                if (stylesBar != null) {
                    editText.setStylesBar(stylesBar)
                }
                editText.onMdChangeListener = fragment
            }
        }

        // state 1 means a save is in progress
        @JvmStatic
        fun showSaveState(fragment: TopicCommentFragment, view: TextView, state: Int?) {
            // show() is called only for state 1, and nothing here hides the view. Null, 0 or any
            // other value show saved_title with the visibility left as it was.
            if (state != null && state == 1) {
                view.show()
            }
            view.text = if (state == null || state != 1) {
                fragment.resources.getString(R.string.saved_title)
            } else {
                fragment.resources.getString(R.string.saving)
            }
        }
    }
}
