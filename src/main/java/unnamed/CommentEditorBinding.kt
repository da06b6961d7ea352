/*
 * Wraps an inflated comment_editor view and looks up each child by id as the properties
 * initialise, in declaration order, so the object can only be built through inflate. The
 * formatting buttons are looked up inside the toolbar view rather than the whole root. The setters
 * take the place of layout variables: the fragment calls them to switch the spinners, the empty
 * text and the list's description.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.RichTextEditor

/**
 * Binding of comment_editor.xml, the goal details' comments tab (CommentsFragment): the comments, the composer with
 * its formatting toolbar, and the variables the fragment sets (loading, the entity's name, whether there is a list).
 * Written from its caller.
 */
class CommentEditorBinding private constructor(private val rootView: View) : ViewBinding {
    val commentsRecyclerView: RecyclerView = rootView.findViewById(R.id.commentsRecyclerView)
    val loadingComments: ProgressBar = rootView.findViewById(R.id.loadingComments)
    val loadingBottomComments: ProgressBar = rootView.findViewById(R.id.loadingBottomComments)
    val emptyComments: TextView = rootView.findViewById(R.id.emptyComments)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val loadingProgressBar: ProgressBar = rootView.findViewById(R.id.loadingProgressBar)
    val profileImage: ImageView = rootView.findViewById(R.id.profileImage)
    val commentActionButton: ImageView = rootView.findViewById(R.id.commentActionButton)
    val sendCommentButton: View = rootView.findViewById(R.id.sendCommentButton)
    val sendCommentIcon: ImageView = rootView.findViewById(R.id.sendCommentIcon)
    val commentEditor: RichTextEditor = rootView.findViewById(R.id.commentEditor)
    val commentTextHint: TextView = rootView.findViewById(R.id.commentTextHint)
    val replyingToLayout: View = rootView.findViewById(R.id.replyingToLayout)
    val replyingToText: TextView = rootView.findViewById(R.id.replyingToText)
    /** The composer, under the name the align-right click (ClickHandler's kind 1) reads. */
    val toolbar: RichTextEditor get() = commentEditor
    /**
     * Its ids are resolved within the formattingToolbar subtree, so a view with the same id
     * elsewhere in the layout is not picked.
     */
    val formattingToolbar = FormattingToolbar(rootView.findViewById(R.id.formattingToolbar))

    class FormattingToolbar(val root: View) {
        val undoButton: CompoundButton = root.findViewById(R.id.undoButton)
        val redoButton: CompoundButton = root.findViewById(R.id.redoButton)
        val headingButton: CompoundButton = root.findViewById(R.id.headingButton)
        val italicButton: CompoundButton = root.findViewById(R.id.italicButton)
        val underlineButton: CompoundButton = root.findViewById(R.id.underlineButton)
        val strikethroughButton: CompoundButton = root.findViewById(R.id.strikethroughButton)
        val subscriptButton: CompoundButton = root.findViewById(R.id.subscriptButton)
        val quoteButton: CompoundButton = root.findViewById(R.id.quoteButton)
        val numberedListButton: CompoundButton = root.findViewById(R.id.numberedListButton)
        val bulletedListButton: CompoundButton = root.findViewById(R.id.bulletedListButton)
        val alignLeftButton: CompoundButton = root.findViewById(R.id.alignLeftButton)
        val formatOptionsButton: CompoundButton = root.findViewById(R.id.formatOptionsButton)
    }

    /**
     * The inflated view that every lookup above ran on.
     */
    override fun getRoot(): View = rootView

    /** While a comment is saved: the send button's spinner and the bar under the composer. */
    fun setIsLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        loadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the icon's space, so the send button keeps its size
        // while the spinner shows.
        sendCommentIcon.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    fun setEntityType(entityType: String) {
        // The entity type becomes the list's accessibility description, which screen readers
        // announce.
        commentsRecyclerView.contentDescription = entityType
    }

    fun setEntityTypeLowercase(entityType: String) {
        // Sets the empty-state text from the res_no_comments resource; setEmptyState decides when
        // it shows.
        emptyComments.text = rootView.context.getString(R.string.res_no_comments)
    }

    /** False when the list loaded empty: the empty text shows. */
    fun setEmptyState(hasComments: Boolean) {
        // Hidden whenever hasComments is true; this setter leaves the list's own visibility
        // unchanged.
        emptyComments.visibility = if (hasComments) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The only way to build the binding: inflates comment_editor and hands the result to the
         * private constructor.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CommentEditorBinding =
            CommentEditorBinding(inflater.inflate(R.layout.comment_editor, parent, attachToParent))
    }
}
