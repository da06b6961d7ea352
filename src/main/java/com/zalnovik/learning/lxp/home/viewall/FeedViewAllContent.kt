package com.zalnovik.learning.lxp.home.viewall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.FeedViewAllScreen
import unnamed.MultiActionHandler2
import unnamed.PaddingValues

class FeedViewAllContent(
    private val fragment: LXPFeedViewAllFragment
) {
    /**
     * Each composition reads the fragment's lazies. The first one creates the view models and
     * parses the nav args.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        FeedViewAllScreen(
            padding = paddingValues,
            contentViewModel = fragment.feedViewModel,
            lxpViewModel = fragment.lxpViewModel,
            feedType = fragment.navArgs.feedType,
            customFeedUrl = fragment.navArgs.customFeedUrl,
            channelStructuredId = fragment.navArgs.channelStructuredId,
            contentTypeFilter = Pair(
                fragment.navArgs.contentTypeFilter?.toList(),
                fragment.navArgs.languageFilter
            ),
            handleUiAction = remember(fragment) { MultiActionHandler2(fragment, 2) }
        )
    }
}
