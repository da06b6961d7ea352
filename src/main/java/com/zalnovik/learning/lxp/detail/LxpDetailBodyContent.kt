/*
 * Wraps the LXP detail screen's composable content as a plain Function3 that a scaffold can call
 * with padding, a composer and a changed bitmask. invoke hands all three to a composable lambda
 * around Content, which reads the fragment's three view models, the user's theme colors, date
 * format and UTC offset, the tablet flag and the upload-progress flow. It passes them to
 * detailScreen with callback objects that are remembered per fragment.
 */
package com.zalnovik.learning.lxp.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import unnamed.ChannelItemLambda
import unnamed.CommentSubmitAction
import unnamed.LXPDetailFragmentReloadCaller
import unnamed.LXPDetailStateUpdater
import unnamed.LxpActionHandler2
import unnamed.detailScreen

// Content of the LXP detail screen, laid out inside the given padding
class LxpDetailBodyContent(val fragment: LXPDetailFragment, val actions: SnackbarHostState, val composeView: ComposeView) :
    Function3<PaddingValues, Composer, Int, Unit> {

    // The scaffold (LxpDetailScreen) calls its content as a Function3 through a ComposableLambda, as
    // PathwayDetailContent: a class with a composable invoke alone is never called there.
    private val content = @Composable { padding: PaddingValues -> Content(padding) } as ComposableLambda

    /**
     * The composer and changed bitmask go to the ComposableLambda untouched, so the runtime's
     * group and skip tracking stays with that lambda.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    @Composable
    fun Content(padding: PaddingValues) {
        val lxpVM = fragment.viewModel
        val cardVM = fragment.cardViewModel
        val playerVM = fragment.playerViewModel
        // Keyed on the fragment, so the same handler is reused across recompositions and rebuilt
        // only when a different fragment instance is passed in.
        val actionHandler = remember(fragment) { LxpActionHandler2(fragment, actions) }
        // Null when the user's theme has no target, and that null is passed on to detailScreen as
        // it is.
        val themeColors = fragment.user.theme.target?.getThemeColors(fragment.requireContext())
        val dateFormat = fragment.user.dateFormat
        val utcOffset = fragment.user.timeZoneUtcOffsetOfUser
        val dvLambda = remember(fragment) { ChannelItemLambda(fragment, 1) }
        val ltLambda = remember(fragment) { LXPDetailFragmentReloadCaller(fragment) }
        // Falls back to false, the non-tablet layout, when the view has no resources.
        val isTablet = composeView.resources?.getBoolean(R.bool.isTablet) ?: false
        // The flow itself is passed on, not a collected value, so it is collected further down.
        val stateFlow = fragment.contentState.uploadProgress
        val commentSubmitAction = remember(fragment) { LXPDetailStateUpdater(fragment) }
        val cmSubmit = remember(fragment) { CommentSubmitAction(fragment) }
        // Arguments are positional, so a change to detailScreen's parameters needs this order
        // changed with it.
        detailScreen(lxpVM, cardVM, playerVM, actionHandler, themeColors, dateFormat, utcOffset, padding, actions, dvLambda, ltLambda, isTablet, stateFlow, commentSubmitAction, cmSubmit)
    }


}
