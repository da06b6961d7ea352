/*
 * Builds the curriculum detail screen from the fragment's view models on each composition. It
 * collects the content UI state and the last training state, and observes the learning object only
 * when its flow exists. Two callbacks are remembered and tied to the fragment instance. Theme
 * colors, the user's date format, the UTC offset and the tablet flag are resolved, and all of it
 * is handed to SmartCardDetailScreen.Content.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.runtime.Composer

class CurriculumDetailContent(
    val fragment: UnifiedCurriculumDetailFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the caller reports unchanged input and the composer allows skipping, the earlier
        // output is kept and no view model is read.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val il1 = FlowStateCollector.collectState(fragment.contentViewModel.uiState, composer, 0)
            val layoutState = fragment.layoutViewModel.layoutState
            val detailsFragm = fragment.detailsFragmentViewModel
            val flow = detailsFragm.learningObjectFlow
            // The observation happens only when learningObjectFlow is non-null, so it sits in its
            // own replace group and the slots after it stay aligned in both cases.
            composer.startReplaceGroup(-1137404577)
            val learningObjectResource = flow?.let { LiveDataStates.observeState(it, composer) }
            composer.endReplaceGroup()
            val learningObject = learningObjectResource?.value
            // training is null when the flow is absent, no value has arrived yet, or the data is
            // not a Training, since as? gives null instead of throwing.
            val training = learningObject?.data as? Training

            val smartCard = il1.value.smartCard

            // The select handler is remembered while the fragment stays the same.
            composer.startReplaceGroup(-1137398982)
            val fragmentChanged = composer.changed(fragment)
            var rememberedHandler = composer.rememberedValue()
            // A new handler is built on first composition, when the slot still holds
            // Composer.Empty, or when a different fragment instance arrives, so it never closes
            // over an old fragment.
            if (fragmentChanged || rememberedHandler === Composer.Empty) {
                rememberedHandler = SmartCardSelectHandler(fragment)
                composer.updateRememberedValue(rememberedHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val selectHandler = rememberedHandler as (SmartCardModel) -> Unit
            composer.endReplaceGroup()
            // Null when the user's theme has no target; requireContext throws if the fragment is
            // detached at this point.
            val themeColors =
                fragment.contentViewModel.user.theme.target?.let { target ->
                    getThemeColors(
                        target,
                        fragment.requireContext()
                    )
                }
            val timeFormatStyle = fragment.contentViewModel.user.dateFormat
            val start = fragment.contentViewModel.user.timeZoneUtcOffsetOfUser

            composer.startReplaceGroup(-1137383551)
            val fragmentChanged1 = composer.changed(fragment)
            var rememberedListener = composer.rememberedValue()
            // Follows the same remember rule as the select handler, keyed only on the fragment.
            if (fragmentChanged1 || rememberedListener === Composer.Empty) {
                rememberedListener = CardItemContent(
                    fragment, 1)
                composer.updateRememberedValue(rememberedListener)
            }
            val cardInteractionListener = rememberedListener as Function1<*, *>
            composer.endReplaceGroup()
            val isTablet = fragment.resources.getBoolean(R.bool.isTablet)

            // lastTrainingState is observed on every composition, outside any replace group,
            // unlike the learning object flow above.
            SmartCardDetailScreen.Content(
                0L,
                smartCard,
                null,
                selectHandler,
                themeColors,
                timeFormatStyle,
                start,
                cardInteractionListener,
                isTablet,
                layoutState,
                true,
                null,
                training,
                true,
                LiveDataStates.observeState(fragment.detailsFragmentViewModel.lastTrainingState, composer),
                composer,
                0,
                3078,
                2053
            )
        }
    }
}
