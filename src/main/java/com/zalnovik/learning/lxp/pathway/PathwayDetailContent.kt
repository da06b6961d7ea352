/*
 * Supplies the pathway detail screen's content to a scaffold. The scaffold calls invoke with its
 * padding, composer and changed flags, and invoke hands them to a composable lambda that renders
 * Content. Content reads the fragment's two view models and the user's theme, date format and time
 * zone. It keeps the fragment-bound callbacks across recompositions and passes everything to
 * SmartCardScreens.SmartCardContent.
 */
package com.zalnovik.learning.lxp.pathway

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import unnamed.LxpPathwayActionHandler
import unnamed.NoOpAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import unnamed.SmartCardScreens

class PathwayDetailContent(
    private val fragment: LxpPathwayDetailFragment,
    private val stateHolder: SnackbarHostState,
    private val composeView: ComposeView,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // The scaffold calls its content as a Function3; a ComposableLambda is a Function2 as well, so a cast to the
    // function type Function3 fails its arity check (as HomeScaffoldContent).
    private val content = @Composable { padding: PaddingValues -> Content(padding) } as ComposableLambda

    /**
     * Passes the composer and changed flags on unchanged, so Content is composed inside the
     * scaffold's own composition.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    @Composable
    fun Content(padding: PaddingValues) {
        val viewModel = fragment.pathwayViewModel
        val detailViewModel = fragment.pathwayDetailViewModel
        // Keyed on the fragment, so the handler is built once and reused on every recomposition,
        // and is rebuilt only when a different fragment instance is passed in.
        val actionHandler = remember(fragment) { LxpPathwayActionHandler(fragment, stateHolder) }
        val user = fragment.user
        // When the user has no theme target, themeColors stays null and SmartCardContent receives
        // no theme colors.
        val themeColors = (user.theme.target as Theme?)?.let { getThemeColors(it, fragment.requireContext()) }
        val dateFormat = user.dateFormat
        val timeZone = user.timeZoneUtcOffsetOfUser
        // The method reference is remembered so that each recomposition passes the same function
        // object rather than a new one.
        val dispatch = remember(fragment) { fragment::dispatchAction }
        val noOpAction = remember { NoOpAction() }
        // If the view has no resources, the layout is treated as a phone.
        val isTablet = composeView.resources?.getBoolean(R.bool.isTablet) ?: false

        val handleCardSelection = remember(fragment) { fragment::handleCardSelection }
        val reload = remember(fragment) { fragment::reload }
        SmartCardScreens.SmartCardContent(
            viewModel = viewModel,
            state = detailViewModel,
            actionHandler = actionHandler,
            themeColors = themeColors,
            dateFormat = dateFormat,
            timezone = timeZone,
            padding = padding,
            stateHolder = stateHolder,
            dispatch = dispatch,
            onIgnoreAction = noOpAction,
            isTablet = isTablet,
            handleCardSelection = handleCardSelection,
            reload = reload
        )
    }
}
