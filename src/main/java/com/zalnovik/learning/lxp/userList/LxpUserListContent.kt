package com.zalnovik.learning.lxp.userList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import unnamed.UserListSection

@Composable
fun LxpUserListContent(
    fragment: LxpUserListFragment,
    padding: PaddingValues
) {
    val listType = fragment.args.listType
    // Null when the fragment has no parent SmartCardViewModel.
    val uiState = fragment.smartCardViewModel?.detailStateFlow?.collectAsState()?.value
    UserListSection(
        contentPadding = padding,
        viewModel = fragment.listViewModel,
        smartCard = if (fragment.isCompact) {
            uiState?.smartCard
        } else null,
        listType = listType,
        isCompact = fragment.isCompact,
        onItemClick = if (fragment.isCompact) {
            // Remembered per fragment, so the same click lambda is handed down on every
            // recomposition.
            remember(fragment) {
                { onCompactItemClick(fragment, it) }
            }
        } else {
            remember(fragment) {
                { LxpUserListFragment.navigateToChannelDetail(fragment, it) }
            }
        }
    )
}
