/*
 * Hosts a goal's paged comment list and a rich-text composer for writing, replying to and sending
 * comments. onAttach takes the view-model factory from the app component, and onViewCreated, only
 * when that factory is set, builds the adapter, starts loading comments and wires the editor and
 * toolbar to listener objects given this fragment. Composer state moves through updateSendState,
 * resetComposer and handleSubmitResult, which share commentText, the binding and the
 * AttachmentViewModel's pendingCommentAction. The binding exists only from onCreateView to
 * onDestroyView, so every composer method must run while the view exists.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions

class CommentsFragment : Fragment(){

    /**
     * Filled by onAttach from LearningApp.component rather than by an injector here; if it stays
     * null, onViewCreated skips all setup and the first read of viewModel throws.
     */
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * Assigned only in onViewCreated when the factory exists; handleSubmitResult's refresh throws
     * if it runs before that.
     */
    lateinit var pagedAdapter: GoalCommentsAdapter
    /**
     * Every binding!! use below throws once onDestroyView has cleared this.
     */
    var binding: CommentEditorBinding? = null
    /**
     * Rebuilt on each resume and unregistered in onPause.
     */
    var refreshHelper: KeyboardVisibilityListener? = null
    /**
     * paused is set in onPause and cleared in onViewCreated; created is set in onCreate and
     * cleared in onPause. Together they decide whether onResume resets isSavingState.
     */
    var paused: Boolean = false
    var created: Boolean = false
    // Scoping to the parent fragment (the goal's details) shares its AttachmentViewModel.
    @get:JvmName("viewModelProperty")
    private val viewModel: AttachmentViewModel by lazy { ViewModelProvider(requireParentFragment(), viewModelFactory!!)[AttachmentViewModel::class.java] }
    /**
     * Scoped to the activity, so isLaunching is shared with other fragments that use the same
     * activity.
     */
    val progressViewModel: ProgressViewModel by lazy { ViewModelProvider(requireActivity())[ProgressViewModel::class.java] }

    /**
     * Latest editor HTML; clearIfBlank rewrites it and resetComposer empties it.
     */
    var commentText: String = ""
    /**
     * Falls back to the res_comments string when the commentTitle argument is missing;
     * onViewCreated also binds its lowercase form.
     */
    val entityType: String by lazy { arguments?.getString("commentTitle") ?: getString(R.string.res_comments) }
    @Suppress("UNCHECKED_CAST")
    val accentColor: Int by lazy(SwitchableInvoker(this, 0) as () -> Int)
    /**
     * Reads the color through requireContext, so the first read must come after the fragment is
     * attached.
     */
    val disabledColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.gray_light) }

    lateinit var logTag: String

    init {
        logTag = CommentsFragment::class.java.simpleName
    }


    /**
     * Counterpart of updateSendState, which re-enables the button and paints it with accentColor
     * once there is text.
     */
    fun disableSendButton(){
        binding!!.sendCommentButton.isEnabled = false
        binding!!.sendCommentIcon.setBackgroundColor(disabledColor)
    }

    /**
     * Public accessor for the private viewModel property, whose JVM getter is renamed so it does
     * not clash with this method.
     */
    fun getViewModel(): AttachmentViewModel {
        return viewModel
    }

    /**
     * Adapts a plain lambda to a lifecycle Observer, passing each emitted value straight through.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
                override fun onChanged(o: Any?) {
                    function.invoke(o);
                }
    }

    /**
     * LOADING shows both progress indicators; any other status hides them, then SUCCESS empties
     * the composer and reloads the paged list, while every other status shows tg.message or the
     * default commenting error.
     */
    fun handleSubmitResult(tg: Resource<Any?>) {
                    if (tg!!.status === ResultStatus.LOADING) {
                        progressViewModel.isLaunching.postValue(true)
                        binding!!.setIsLoading(true)
                    } else {
                        progressViewModel.isLaunching.postValue(false)
                        binding!!.setIsLoading(false)

                        when (tg!!.status) {
                            ResultStatus.SUCCESS -> {
                                resetComposer()
                                pagedAdapter.refresh()
                            }
                            else -> {
                                viewModel.systemMessageUtil.showNotice(
                                    LearningApp.appContext(),
                                    tg.message ?: getString(R.string.error_while_commenting)
                                )
                            }
                        }
                    }
                }


    /**
     * Returns true and empties both editor and commentText when the text is blank or only breaks
     * and spaces; otherwise trims commentText and strips one trailing break, so " Hi<br> " becomes
     * "Hi" while "Hi<br><br>" keeps one <br>.
     */
    fun clearIfBlank(): Boolean {
                // Editor HTML made only of line breaks, non-breaking spaces or whitespace counts as empty
                val EMPTY_TAG = "^(<br\\s?/?>|\\s?&nbsp;\\s?|\\s)*$"
                val lastBrRegex = Regex("<br\\s?/?>$")
                val emptyTagRegex = EMPTY_TAG.toRegex()

                // For example "&nbsp; <br/>" matches, so the editor is reset instead of the text
                // counting as content.
                return if (commentText.isBlank() || commentText.matches(emptyTagRegex)) {
                    binding!!.commentEditor.setHtml("")
                    commentText = ""
                    true
                } else {
                    // Only commentText changes here; the editor's own HTML keeps its trailing
                    // break.
                    commentText = commentText.trim().replace(lastBrRegex, "")
                    false
                }
    }

    /**
     * Unchecks each listed toolbar toggle, then removes formatting inside the editor, so buttons
     * and editor state agree.
     */
    fun clearFormatButtons() {
                listOf(
                    binding!!.formattingToolbar.headingButton,
                    binding!!.formattingToolbar.italicButton,
                    binding!!.formattingToolbar.underlineButton,
                    binding!!.formattingToolbar.strikethroughButton,
                    binding!!.formattingToolbar.subscriptButton,
                    binding!!.formattingToolbar.quoteButton,
                    binding!!.formattingToolbar.numberedListButton,
                    binding!!.formattingToolbar.bulletedListButton,
                    binding!!.formattingToolbar.alignLeftButton,
                    binding!!.formattingToolbar.formatOptionsButton
                ).forEach { it.isChecked = false }
                binding!!.commentEditor.runScript("javascript:RE.removeFormat();")
    }

    /** Leaves the edit (CommentClickListener's discard): the composer empties. */
    fun discardEditingComment() {
                resetComposer()
    }

    /**
     * pendingCommentAction is reset before updateSendState so the hint reads add_a_comment rather
     * than add_a_reply; with the text empty, updateSendState already disables send and clears
     * formats, which the last two calls repeat.
     */
    fun resetComposer() {
                getViewModel().pendingCommentAction = (ConversationAction.NONE to null)
                binding!!.sendCommentIcon.setImageResource(R.drawable.ic_send_comment)
                // Restores the default send icon and hides the reply banner.
                binding!!.replyingToLayout.visibility = View.GONE
                binding!!.commentEditor.runScript("javascript:RE.blurFocus();")
                binding!!.commentEditor.setHtml("")
                commentText = ""
                updateSendState()
                disableSendButton()
                clearFormatButtons()
    }

    /**
     * Derives send state and hint visibility from clearIfBlank, which may also rewrite
     * commentText; the hint wording depends only on whether the pending action is REPLY.
     */
    fun updateSendState() {
                val isBlank = clearIfBlank()
                binding!!.commentTextHint.visibility = if (isBlank) View.VISIBLE else View.GONE

                if (isBlank) {
                    clearFormatButtons()
                    disableSendButton()
                } else {
                    binding!!.sendCommentButton.isEnabled = true
                    binding!!.sendCommentIcon.setBackgroundColor(accentColor)
                }
                binding!!.commentTextHint.text =
                        if (getViewModel().pendingCommentAction.first == ConversationAction.REPLY) {
                    getString(R.string.add_a_reply)
                } else
                    getString(R.string.add_a_comment)
    }

    /**
     * The factory is copied before super.onAttach; with no component it stays null and
     * onViewCreated sets nothing up.
     */
    override fun onAttach(context: Context) {
                LearningApp.component?.run {
                    // The qualified this is needed because, inside run, the component's own
                    // viewModelFactory shadows the fragment's field.
                    this@CommentsFragment.viewModelFactory = viewModelFactory.get()
                }
                super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                created = true
    }

    override fun onCreateView(
                layoutInflater: LayoutInflater,
                viewGroup: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                binding = CommentEditorBinding.inflate(layoutInflater, viewGroup, false)
                return binding!!.root
    }

    /**
     * Holding the binding would keep the destroyed view alive while the fragment itself lives on.
     */
    override fun onDestroyView() {
                super.onDestroyView()
                binding = null
    }

    /**
     * Clearing created means later resumes reset isSavingState only because of this pause.
     */
    override fun onPause() {
                super.onPause()
                paused = true
                created = false
                refreshHelper?.unregister()
                activity?.also {
                    KeyboardVisibilityDetector(it).detachListener()
                }
    }

    override fun onResume() {
                super.onResume()
                // True on the first resume after onCreate and on a resume after onPause, unless
                // onViewCreated has since cleared paused, as when the view was rebuilt.
                if (paused || created) {
                    viewModel.isSavingState.postValue(false)
                }

                activity?.also {

                    // A new listener replaces refreshHelper on every resume; its callback uses
                    // safe calls, so it does nothing once the binding is gone.
                    activity?.let { current ->
                        refreshHelper = KeyboardVisibilityListener(
                            current,
                            // The formatting toolbar shows while the keyboard is open.
                            { open -> binding?.formattingToolbar?.root?.visibility = if (open) View.VISIBLE else View.GONE }
                        )
                    }

                    KeyboardVisibilityDetector(it).attachListener()
                }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
                super.onViewCreated(v, savedInstanceState)
                paused = false
                // Without a factory nothing below runs, leaving pagedAdapter uninitialized and the
                // composer unwired.
                if (viewModelFactory != null) {
                    val clickInterface = WebViewNavigator(this)

                    pagedAdapter = GoalCommentsAdapter(
                        clickInterface,
                        CommentActionHandler(this),
                        accentColor,
                        viewLifecycleOwner.lifecycleScope
                    );

                    binding!!.commentsRecyclerView.adapter = pagedAdapter

                    // Launched in the view's lifecycle scope, so loading is cancelled when the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { loadComments() }

                    ColorStateList.valueOf(accentColor).also {
                        binding!!.progressBar.indeterminateTintList = it;
                        binding!!.loadingProgressBar.indeterminateTintList = it;
                    }
                    binding!!.setIsLoading(false);
                    binding!!.setEntityType(entityType);
                    binding!!.setEntityTypeLowercase(entityType.lowercase());

                    disableSendButton();

                    // The avatar loads only when a URL is set; the placeholder shows while
                    // loading, on failure and for a null model.
                    val photoUrl = viewModel.currentUser.photoUrl
                    if (!photoUrl.isNullOrBlank()) {
                        viewModel.glide.loadDrawable(
                            requireContext(),
                            PictureUrlUtils.buildPictureUrl(photoUrl, viewModel.currentUser.portal)

                        )?.apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_profile_placeholder)
                                .error(R.drawable.ic_profile_placeholder)
                                .fallback(R.drawable.ic_profile_placeholder)
                        )?.let {
                            it.into(binding!!.profileImage)

        }
                    }

                    binding!!.commentActionButton.setOnClickListener(CommentClickListener(this));

                    binding!!.sendCommentButton.setOnClickListener(CommentSubmitClickListener(this));

                    // The editor and toolbar listeners each receive this fragment, and the undo
                    // and redo listeners also receive the toolbar binding.
                    binding!!.apply {
                        commentEditor.apply {
                            setEditorDirection()
                            setEditorFontSize(14)
                            setEditorFontColor(Color.BLACK)
                            setOnTextChangeListener(CommentTextChangeListener(this@CommentsFragment))
                            setOnDecorationChangeListener(RichTextFormatListener(this@CommentsFragment))
                        }
                        formattingToolbar.apply {
                            undoButton.setOnClickListener(UndoClickListener(this@CommentsFragment, binding!!.formattingToolbar))
                            redoButton.setOnClickListener(
                                RedoClickListener(
                                    this@CommentsFragment,
                                    binding!!.formattingToolbar
                                )
                            )
                            headingButton.setOnClickListener(HeadingClickListener(this@CommentsFragment, 1))
                            italicButton.setOnClickListener(ItalicToggleListener(this@CommentsFragment))
                            underlineButton.setOnClickListener(UnderlineClickListener(this@CommentsFragment));
                            strikethroughButton.setOnClickListener(StrikeClickListener(this@CommentsFragment));
                            subscriptButton.setOnClickListener(CommentSubscriptClickListener(this@CommentsFragment));
                            quoteButton.setOnClickListener(QuoteClickListener(this@CommentsFragment));
                            numberedListButton.setOnClickListener(NumbersClickListener(this@CommentsFragment))
                            bulletedListButton.setOnClickListener(BulletsClickListener(this@CommentsFragment));
                            alignLeftButton.setOnClickListener(AlignLeftClickListener(this@CommentsFragment));
                            formatOptionsButton.setOnClickListener(FormatOptionsClickListener(this@CommentsFragment, 1));
                        }
                    }

                    // Registered on the activity's fragment manager and removed when this view's
                    // lifecycle ends, so results set under this key reach
                    // GoalCommentOptionsListener only while the view exists.
                    activity?.supportFragmentManager?.setFragmentResultListener(
                        "key_goal_comment_more_options",
                        viewLifecycleOwner,
                        GoalCommentOptionsListener(this)
                    )

                    // Setup ends with an empty composer in plain comment mode, so hint, send
                    // button and toolbar start consistent.
                    resetComposer()
                }
    }

}
