package com.zalnovik.learning.goals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.CommentOptionsBinding
import unnamed.GoalCommentOptionsClickListener
import unnamed.ImageUrls
import unnamed.MoreGoalCommentOptionsFragmentArgs
import unnamed.MoreGoalCommentOptionsResultListener

/**
 * A goal comment's options (destination moreGoalCommentOptions, opened by the comments tab's showGoalCommentOptions
 * for the user's own comment): Edit comment, and Delete comment unless the comment has replies (isDeleteApplicable).
 * The option picked goes back as the fragment result [MoreGoalCommentOptionsFragmentArgs.requestType] on the
 * activity's fragment manager (MoreGoalCommentOptionsResultListener), which the comments tab listens to. Written from
 * its callers.
 */
class MoreGoalCommentOptionsFragment : BottomSheetDialogFragment() {

    val args: Lazy<MoreGoalCommentOptionsFragmentArgs> = lazy { MoreGoalCommentOptionsFragmentArgs.fromBundle(requireArguments()) }

    /** The app's view-model factory (DeferredValueProvider makes the user's UserViewModel with it). */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_goal_comment_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.commentOptionsTitle).text = args.value.dialogTitle
        view.findViewById<View>(R.id.commentOptionsClose).setOnClickListener(GoalCommentOptionsClickListener(this))
        val options = listOfNotNull(
            ImageUrls(R.drawable.ic_edit, R.string.edit_comment),
            if (args.value.isDeleteApplicable) ImageUrls(R.drawable.ic_delete_goal_comment, R.string.delete_comment) else null
        )
        val list = view.findViewById<LinearLayout>(R.id.commentOptionsList)
        val listener = MoreGoalCommentOptionsResultListener(this)
        options.forEach { option ->
            val row = CommentOptionsBinding.inflate(layoutInflater, list, true)
            row.optionIcon.setImageResource(option.iconRes)
            row.optionLabel.setText(option.titleRes)
            row.root.setOnClickListener { listener.onOptionSelected(option) }
        }
    }

    /** The close button. */
    fun onOptionsClicked() = dismissOptions()

    fun dismissOptions() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
