/*
 * Binds paged goal comments into tiles, one holder type for every row. Each tile shows the author
 * image or a placeholder, the rendered HTML comment, the author's name and a commented or replied
 * date line. The reply button appears only on top-level comments, and the options button only on
 * the current user's own comments. Text clicks go to callback with the raw comment, while reply
 * and options clicks go to replyEditDeleteCallback with an action string and the comment. A
 * comment with children starts a GoalCommentsLoader on the holder's scope.
 */
package unnamed

import timber.log.Timber

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import kotlinx.coroutines.launch
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.CoroutineScope

class GoalCommentsAdapter(
    val callback: WebViewNavigator,
    val replyEditDeleteCallback: CommentActionHandler,
    val textColor: Int,
    val lifecycleScope : CoroutineScope
) : PagingDataAdapter<GoalCommentsResponse.CommentObj, RecyclerView.ViewHolder>(GoalCommentDiffCallback()) {


    /**
     * Every row has the same view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){

        // Paging returns null for a placeholder that is not loaded yet, and such a row keeps
        // whatever it showed before.
        val obj = getItem(position) ?: return

        // The cast holds because onCreateViewHolder only creates GoalCommentViewHolder.
        val viewHolder = holder as GoalCommentViewHolder
        val commentCallback = callback
        val actionCallback = replyEditDeleteCallback

        with(viewHolder) {
            obj.let { comment ->
                val profileUrl = comment.authorImage

                with(binding) {
                    if (!profileUrl.isNullOrBlank()) {
                        // A relative profile path is resolved against the current user's portal. A
                        // null or blank path shows the placeholder instead.
                        val imageUrl = PictureUrlUtils.buildPictureUrl(profileUrl, currentUser.portal)
                        glide.loadDrawable(
                            root.context,
                            imageUrl
                        )?.centerCrop()?.dontAnimate()?.error(R.drawable.ic_profile_placeholder)
                            ?.placeholder(R.drawable.ic_profile_placeholder)?.override(300, 300)
                            ?.circleCrop()?.into(authorImageView)
                    } else {
                        authorImageView.clear()
                        authorImageView.setImageResource(R.drawable.ic_profile_placeholder)
                    }

                    val viewFullCommentLabel: String = userComment.context.getString(R.string.res_view_full_comment)
                    // Compact mode renders the HTML, and trimEnd drops the trailing newlines that
                    // block tags leave behind; a null comment shows as empty text.
                    userComment.text = HtmlCompat.fromHtml(comment.comment ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd()
                    // The click passes the raw HTML rather than the rendered text, so the receiver
                    // gets the full comment markup.
                    userComment.setOnClickListener { commentCallback(comment.comment ?: "") }
                    userComment.contentDescription = viewFullCommentLabel

                    val color = textColor
                    // A parentCommentId of 0 marks a top-level comment. Any other value, e.g. 42,
                    // gives the replied label and hides the reply button and the first separator.
                    val isParentComment: Boolean =
                        if (comment.parentCommentId == 0) true else false


                    setAuthorName(comment.authorFirstName + " " + comment.authorLastName)
                    // The date as the portal sends it (ISO 8601) in the user's date format (DateUtils, as the app
                    // formats the portal's dates); a date it cannot read shows as sent.
                    val modifyDate = comment.modifyDate?.let { runCatching { DateUtils.formatZonedDateTime(it, currentUser.dateFormat) }.getOrDefault(it) }
                    setCommentInfo(root.context.getString(if (isParentComment) R.string.res_commented else R.string.res_replied) + " " + modifyDate)

                    // A failure while setting visibility or colour is only logged, so the rest of
                    // the tile is still bound.
                    try {
                        replyTextView.visibility = if (isParentComment) View.VISIBLE else View.GONE
                        replyTextView.setTextColor(color)
                        replyTextView.setOnClickListener { actionCallback("reply_comment", comment) }


                        commentOptions.visibility =
                            if (currentUser.id == comment.authorUserId?.toLong()) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        Timber.v("5700, GoalCommentsViewHolder -> (bind) " + e.message)
                    }

                    // This listener is set even when the options view is hidden.
                    commentOptions.setOnClickListener { actionCallback("Edit_Delete", comment) }

                    try {
                        separatedView1.visibility =
                            if (isParentComment) View.VISIBLE else View.GONE
                        // The second separator and the nested list appear only for comments with
                        // children, the same condition as the loader launch below.
                        separatedView2.visibility = if (comment.hasChild) View.VISIBLE else View.GONE
                        goalnestedCommentRecyclerView.visibility = if (comment.hasChild) View.VISIBLE else View.GONE

                    } catch (e: Exception) {
                        Timber.v("5700, GoalCommentsViewHolder -> (bind) " + e.message)
                    }

                    if (comment.hasChild) {
                        // launch returns at once, so binding finishes before the nested comments
                        // load; the loader gets the same callbacks and colour as this tile.
                        scope.launch {
                            GoalCommentsLoader(
                                commentCallback,
                                actionCallback,
                                color,
                                viewHolder,
                                binding,
                                comment
                            ).load()
                        }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding: GoalCommentTileBinding = GoalCommentTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalCommentViewHolder(binding,lifecycleScope)
    }

}
