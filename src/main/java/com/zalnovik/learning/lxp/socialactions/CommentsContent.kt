package com.zalnovik.learning.lxp.socialactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.CommentsSection

@Composable
fun LXPCommentsFragment.CommentsContent(padding: PaddingValues) {
    val onActionsNeeded: (uiState: UiState) -> Unit = remember(this@CommentsContent) {
        {
            viewModel.sendAction(
                CommentActions.OpenMoreMenu(showBottomSheet = it)
            )
        }
    }
    val openReportNavigationRequest: (postOrCommentId: String?) -> Unit =
        remember(this@CommentsContent) {
            { _ -> loginUtils.checkForLogin { moveToReportForComments() } }
        }
    val onAttachmentSelected: (Attachments) -> Unit = remember(this@CommentsContent) {
        { item -> this@CommentsContent.openAttachment(item) }
    }
    val onItemClick: (uiState: UiState, action: String) -> Unit = remember(this@CommentsContent) {
        { uiState, action ->
            viewModel.sendAction(
                CommentActions.ActionItemClicked(
                    uiState = uiState,
                    action = action
                )
            )
        }
    }
    val onCloseActionsRequest: (Boolean) -> Unit = remember(this@CommentsContent) {
        { _ -> viewModel.sendAction(CommentActions.CloseActions) }
    }
    CommentsSection(
        viewModel = viewModel,
        onMoreActionRequest = onActionsNeeded,
        openReportNavigationRequest = openReportNavigationRequest,
        onAttachmentSelected = onAttachmentSelected,
        onOperationItemSelected = onItemClick,
        onCloseActionsRequest = onCloseActionsRequest,
        paddingValues = padding,
        isReadOnly = isReadOnly
    )
}
