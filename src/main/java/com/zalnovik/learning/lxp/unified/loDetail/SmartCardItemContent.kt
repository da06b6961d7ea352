package com.zalnovik.learning.lxp.unified.loDetail

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.StateFlow
import unnamed.Composer
import unnamed.LazyItemScope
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
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The action handler is remembered across recompositions. It is rebuilt only when the
            // fragment instance changes or nothing is stored yet, so the section receives a stable
            // callback.
            composer.startReplaceGroup(-2125038423)
            val fragmentChanged = composer.changedInstance(fragment)
            var rememberedHandler = composer.rememberedValue()
            val empty = Composer.Empty
            if (fragmentChanged || rememberedHandler === empty) {
                rememberedHandler = LoDetailActionHandler(fragment)
                composer.updateRememberedValue(rememberedHandler)
            }
            val actionHandler = rememberedHandler as Function1<*, *>
            composer.endReplaceGroup()
            val theme: Theme? = fragment.getDetailViewModel().user.theme.target
            // Theme colors stay null when the user has no theme. requireContext throws if the
            // fragment is not attached.
            val themeColors: Triple<Int, Int, Int>? = theme?.let {
                val context = fragment.requireContext()
                getThemeColors(it, context)
            }
            val dateFormat: String? = fragment.getDetailViewModel().user.dateFormat
            val timeZoneUtcOffsetOfUser: String? = fragment.getDetailViewModel().user.timeZoneUtcOffsetOfUser
            // A separate group keeps the time-zone handler's remembered slot apart from the action
            // handler's slot.
            composer.startReplaceGroup(-2125013188)
            val fragmentChangedAgain = composer.changedInstance(fragment)
            var rememberedTimeZoneHandler = composer.rememberedValue()
            if (fragmentChangedAgain || rememberedTimeZoneHandler === empty) {
                rememberedTimeZoneHandler = OnTimeZoneClickHandler(fragment)
                composer.updateRememberedValue(rememberedTimeZoneHandler)
            }
            val onTimeZoneClickHandler = rememberedTimeZoneHandler as Function1<*, *>
            composer.endReplaceGroup()
            // The tablet flag is read from a resource, so it follows the current device
            // configuration.
            val booleanValue = composeView.resources.getBoolean(R.bool.isTablet)
            trainingInfoSection(
                0L,
                smartCard,
                null,
                actionHandler,
                themeColors,
                dateFormat,
                timeZoneUtcOffsetOfUser,
                onTimeZoneClickHandler,
                booleanValue,
                detailState,
                false,
                null,
                training,
                true,
                null,
                composer,
                0,
                3078,
                18437
            )
        }
    }
}
