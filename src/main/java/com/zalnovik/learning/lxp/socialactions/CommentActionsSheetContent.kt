package com.zalnovik.learning.lxp.socialactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.ActionsPanel
import unnamed.CommentActionItem
import unnamed.LxpUserSession

@Composable
fun CommentActionsSheetContent(fragment: LxpCommentActionsFragment) {
    val onActionPerformed: (menuClicked: CommentActionItem) -> Unit = remember(fragment) {
        { action ->
            fragment.setFragmentResult(
                action.key,
                bundleOf("commentId" to action.commentId, "commentMsg" to action.commentMsg)
            )
            fragment.dismiss()
        }
    }
    val onDismiss: () -> Unit = remember(fragment) {
        {
            fragment.findNavController().navigateUp()
        }
    }

    val commentId = fragment.commentId
    val commentMsg = fragment.commentMsg
    val ownerId = fragment.ownerId.toInt()
    val isReadOnly = fragment.isReadOnly
    val currentUserId = LxpUserSession.userId
    val items = ArrayList<CommentActionItem>()
    // Other users' comments can be reported unless the thread is read-only
    if (currentUserId != ownerId && !isReadOnly) {
        val title = LearningApp.appContext().getString(R.string.res_report)
        items.add(CommentActionItem("menu_report", title, commentId, commentMsg))
    }
    if (currentUserId == ownerId) {
        val title = LearningApp.appContext().getString(R.string.action_menu_edit)
        items.add(CommentActionItem("menu_edit", title, commentId, commentMsg))
    }
    if (currentUserId == ownerId) {
        val title = LearningApp.appContext().getString(R.string.cd_download_delete)
        items.add(CommentActionItem("menu_delete", title, commentId, commentMsg))
    }

    ActionsPanel(
        onActionPerformed = onActionPerformed,
        onDismiss = onDismiss,
        items = items
    )
}
