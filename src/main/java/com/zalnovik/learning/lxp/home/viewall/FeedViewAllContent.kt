/*
 * Adapts the view-all feed screen to the three-argument composable function shape of padding,
 * composer and changed flags, so a caller that holds a Function3 can render it. invoke forwards to
 * a ComposableLambda that wraps Content, and Content reads the fragment's view models and
 * navigation arguments each time it composes.
 */
package com.zalnovik.learning.lxp.home.viewall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import unnamed.FeedViewAllScreen
import unnamed.FeedViewAllSmartCardClickHandler

class FeedViewAllContent(
    private val fragment: LXPFeedViewAllFragment
) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { paddingValues: PaddingValues -> Content(paddingValues) } as ComposableLambda

    /**
     * The composer and changed flags come from the caller's composition and pass through
     * unchanged, so the lambda skips or recomposes based on what that caller supplies.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(paddingValues, composer, changed)
    }

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The content-type list and the language filter travel as one Pair, and a null
        // contentTypeFilter array becomes a null first element, not an empty list. The click
        // handler is remembered per fragment, so recompositions reuse one instance until the
        // fragment changes.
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
            handleUiAction = remember(fragment) { FeedViewAllSmartCardClickHandler(fragment, 2) }
        )
    }
}
