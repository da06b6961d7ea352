package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.StateFlow
import unnamed.LoDetailActionHandler
import unnamed.OnTimeZoneClickHandler
import unnamed.SocialActionUiState
import unnamed.trainingInfoSection

/**
 * List item that renders the training info section for the smart card, using the user's theme,
 * date format and UTC offset.
 */
class SmartCardItemContent(
    val smartCard: SmartCardModel?,
    val fragment: UnifiedLoDetailFragment,
    val composeView: ComposeView,
    val detailState: StateFlow<SocialActionUiState>,
    val training: Training?
) : Function3<LazyItemScope, Composer, Int, Unit> {
    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { scope: LazyItemScope -> invoke(scope) } as ComposableLambda

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        content.invoke(lazyItemScope, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The action handler is remembered across recompositions. It is rebuilt only when the
        // fragment instance changes, so the section receives a stable callback.
        val actionHandler = remember(fragment) { LoDetailActionHandler(fragment) }
        val theme: Theme? = fragment.detailViewModel.user.theme.target
        // Theme colors stay null when the user has no theme. requireContext throws if the
        // fragment is not attached.
        val themeColors: Triple<Int, Int, Int>? = theme?.let {
            val context = fragment.requireContext()
            getThemeColors(it, context)
        }
        val dateFormat: String = fragment.detailViewModel.user.dateFormat
        val timeZoneUtcOffsetOfUser: String? = fragment.detailViewModel.user.timeZoneUtcOffsetOfUser
        // Remembered on its own, apart from the action handler.
        val onTimeZoneClickHandler = remember(fragment) { OnTimeZoneClickHandler(fragment) }
        // The tablet flag is read from a resource, so it follows the current device
        // configuration.
        val booleanValue = composeView.resources.getBoolean(R.bool.isTablet)
        trainingInfoSection(
            smartCard = smartCard,
            actionClick = actionHandler,
            console = themeColors,
            dateFormat = dateFormat,
            keyboardHeight = timeZoneUtcOffsetOfUser,
            onRatingSelected = onTimeZoneClickHandler,
            curricularCollection = booleanValue,
            lxpSocialActionStateFlow = detailState,
            showDetails = false,
            training = training,
            isExemptionVisible = true
        )
    }
}
