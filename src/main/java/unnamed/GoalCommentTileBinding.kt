/*
 * Holds the views of one goal comment row, each looked up by id when inflate calls the private
 * constructor. Because the properties are non-null, a missing id throws there. Beyond the views,
 * it offers two setters that write the author name and the comment info text directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of goal_comment_tile.xml, a goal comment (GoalCommentsAdapter). Written from its caller. */
class GoalCommentTileBinding private constructor(private val rootView: View) : ViewBinding {
    val separatedView1: View = rootView.findViewById(R.id.separatedView1)
    val separatedView2: View = rootView.findViewById(R.id.separatedView2)
    val authorImageView: ImageView = rootView.findViewById(R.id.authorImageView)
    val authorName: TextView = rootView.findViewById(R.id.authorName)
    val commentInfo: TextView = rootView.findViewById(R.id.commentInfo)
    val commentOptions: ImageView = rootView.findViewById(R.id.commentOptions)
    val userComment: TextView = rootView.findViewById(R.id.userComment)
    val replyTextView: TextView = rootView.findViewById(R.id.replyTextView)
    /**
     * The row carries a RecyclerView of its own, so each comment tile holds a list nested inside
     * the outer list.
     */
    val goalnestedCommentRecyclerView: RecyclerView = rootView.findViewById(R.id.goalnestedCommentRecyclerView)

    override fun getRoot(): View = rootView

    /**
     * These setters only write the view's text and keep no copy, so the value can only be read
     * back from authorName.text or commentInfo.text.
     */
    fun setAuthorName(name: String) {
        authorName.text = name
    }

    fun setCommentInfo(info: String) {
        commentInfo.text = info
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalCommentTileBinding =
            GoalCommentTileBinding(inflater.inflate(R.layout.goal_comment_tile, parent, attachToParent))
    }
}
