/*
 * Decides, once the intermediate screen has its smart card, whether to build the inline smart card
 * fragments or navigate to a dedicated detail graph. A null card or a card that is not a CSOD card
 * inflates inline fragments. CSOD cards branch on their LMS learning object type. Events and
 * curricula navigate with the card id, external training id, source graph id and navigation
 * source. Sessions inflate inline. Every other type first saves the card and marks the rate limit,
 * then opens the generic LO detail with extra type and origin arguments.
 */
package unnamed

import timber.log.Timber

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.UnifiedDetailIntermediateFragment
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.isCSODCard

/**
 * Routes the card that the intermediate screen loaded either to a detail screen or to the LXP
 * detail (inline smart card fragments).
 */
internal class FragmentLifecycleCollector(private val fragment: UnifiedDetailIntermediateFragment) {
    companion object {
        @JvmStatic
        suspend fun onTitleCollected(fragment: UnifiedDetailIntermediateFragment, smartCard: SmartCardModel?) {
            // Without a smart card the LXP detail opens with the card id the screen was given.
            val safeSmartCard: SmartCardModel? = smartCard
            if (safeSmartCard == null) {
                fragment.inflateSmartCardFragments(fragment.navArgs.cardId)
            } else {
                // A non-CSOD card with smart card id "abc" inflates fragments for "abc" and never
                // navigates.
                val isSpecial = safeSmartCard.isCSODCard
                if (!isSpecial) {
                    // Inflate smart card fragments
                    fragment.inflateSmartCardFragments(safeSmartCard.smartCardId)
                } else {
                    // Only CSOD cards reach this branch on lmsLoType, and Session is the one type
                    // here that stays inline.
                    when (safeSmartCard.lmsLoType) {
                        TrainingType.Event -> {
                            // The card's externalId is sent as trainingLoId, while its smartCardId
                            // is sent as cardId.
                            val trainingLoId = safeSmartCard.externalId
                            val smartCardId = safeSmartCard.smartCardId

                            // Log with the fragment's tag
                            val logPrefix = fragment.logTag
                            val logSuffix = ", inflateEventFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            // Navigate to event detail fragment
                            val navController = NavHostFragment.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedEventDetail

                            // Bundle args
                            val navArgs = fragment.navArgs

                            // The last argument is null, so the action's own NavOptions from the
                            // graph apply.
                            navController.navigate(
                                actionId,
                                BundleBuilder.createBundle(
                                    "cardId" to smartCardId,
                                    "trainingLoId" to trainingLoId,
                                    "sourceGraphId" to navArgs.sourceGraphId,
                                    "navigationSource" to navArgs.navigationSource
                                ),
                                null
                            )
                        }
                        // Curricula send the same four arguments as events; only the target action
                        // and the log text differ.
                        TrainingType.Curriculum -> {
                            val trainingLoId = safeSmartCard.externalId
                            val smartCardId = safeSmartCard.smartCardId

                            val logPrefix = fragment.logTag
                            val logSuffix = ", inflateCurrFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            val navController = NavHostFragment.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedCurriculumDetail

                            val navArgs = fragment.navArgs

                            navController.navigate(
                                actionId,
                                BundleBuilder.createBundle(
                                    "cardId" to smartCardId,
                                    "trainingLoId" to trainingLoId,
                                    "sourceGraphId" to navArgs.sourceGraphId,
                                    "navigationSource" to navArgs.navigationSource
                                ),
                                null
                            )
                        }
                        TrainingType.Session -> {
                            // Sessions use the same smart card inflation
                            fragment.inflateSmartCardFragments(safeSmartCard.smartCardId)
                        }
                        else -> {
                            // Any other type
                            fragment.saveSmartCardAndMarkRateLimit(safeSmartCard)

                            val logPrefix = fragment.logTag
                            // The log text is the same "inflateEventFragments" text as in the
                            // Event branch.
                            val logSuffix = ", inflateEventFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            val navController = NavHostFragment.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedLoDetail

                            val navArgs = fragment.navArgs

                            navController.navigate(
                                actionId,
                                BundleBuilder.createBundle(
                                    "cardId" to safeSmartCard.smartCardId,
                                    "trainingLoId" to safeSmartCard.externalId,
                                    "trainingType" to safeSmartCard.lmsLoType.name,
                                    "isFromIntermediatePage" to true,
                                    "sourceGraphId" to navArgs.sourceGraphId,
                                    "navigationSource" to navArgs.navigationSource
                                ),
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
