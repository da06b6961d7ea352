package com.zalnovik.learning.lxp.socialactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import unnamed.ActionsPanel
import unnamed.CommentsActions
import unnamed.GalaxyConfigHelper

@Composable
fun CommentActionsSheetContent(fragment: LxpCommentActionsFragment) {
    val onActionPerformed: (menuClicked: CommentsActions) -> Unit = remember(fragment) {
        { action ->
            // The sheet leaves first, so the comments screen (its listener runs at once: it stays started under
            // the sheet) acts from its own destination, whose actions lead to the report.
            fragment.findNavController().popBackStack()
            // The comments screen listens on the activity's fragment manager, under ACTION_REQUEST.
            fragment.requireActivity().supportFragmentManager.setFragmentResult(
                "ACTION_REQUEST",
                bundleOf("SELECTED_ACTION" to action)
            )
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
    val currentUserId = GalaxyConfigHelper.config?.userInfoId?.toInt()
    val items = ArrayList<CommentsActions>()
    // Other users' comments can be reported unless the thread is read-only
    if (currentUserId != ownerId && !isReadOnly) {
        val title = LearningApp.appContext().getString(R.string.res_report)
        items.add(CommentsActions("menu_report", title, commentId, commentMsg))
    }
    if (currentUserId == ownerId) {
        val title = LearningApp.appContext().getString(R.string.action_menu_edit)
        items.add(CommentsActions("menu_edit", title, commentId, commentMsg))
    }
    if (currentUserId == ownerId) {
        val title = LearningApp.appContext().getString(R.string.cd_download_delete)
        items.add(CommentsActions("menu_delete", title, commentId, commentMsg))
    }

    ActionsPanel(
        onActionClick = onActionPerformed,
        onCloseClick = onDismiss,
        actions = items
    )
}
