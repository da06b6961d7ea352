package com.zalnovik.learning.lxp.userList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import unnamed.UserListSection
import unnamed.ViewAllTitle

@Composable
fun LxpUserListContent(
    fragment: LxpUserListFragment,
    padding: PaddingValues
) {
    val listType = fragment.args.listType
    // The smart card's own lists show only in the compact layout, which this version's user has not
    // (LxpUserListFragment.isCompact), so no smart card is handed down.
    UserListSection(
        paddingValues = padding,
        viewModel = fragment.listViewModel,
        model = null,
        type = listType,
        useModelLists = fragment.isCompact,
        // Remembered per fragment, so the same click lambda is handed down on every
        // recomposition.
        onUserItemClick = remember(fragment) {
            { item -> item.id?.let { LxpUserListFragment.navigateToChannelDetail(fragment, it) } }
        }
    )
}

/**
 * The user list screen (UserListScreenContent, in no file; written from its caller): the list's title (the
 * caller's args.title) with the back header, over the list.
 */
@Composable
fun UserListScreenContent(fragment: LxpUserListFragment) {
    Scaffold(
        topBar = { ViewAllTitle(fragment.args.title) { fragment.findNavController().navigateUp() } }
    ) { padding -> LxpUserListContent(fragment, padding) }
}
