package unnamed

import timber.log.Timber

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.UnifiedDetailIntermediateFragment
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.isCSODCard
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects titleFlow while the fragment is at least STARTED and routes each title either to a
 * detail screen or to inline smart card fragments.
 */
internal class FragmentLifecycleCollector(private val fragment: UnifiedDetailIntermediateFragment) {
    suspend fun collect() {
        val currentFragment = fragment
        val state = Lifecycle.State.STARTED

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so titles
        // may be handled again after a restart.
        currentFragment.repeatOnLifecycle(state) {
            var flow = fragment.getViewModel().titleFlow
            // With collectLatest, handling of a title is cancelled as soon as a newer title
            // arrives.
            flow.collectLatest { title -> onTitleCollected(fragment, title) }
        }
    }

    companion object {
        @JvmStatic
        suspend fun onTitleCollected(fragment: UnifiedDetailIntermediateFragment, title: Title) {
            // A title without a smart card skips routing but still sets the compose content below.
            val safeSmartCard: SmartCardModel? = title.smartCard
            if (safeSmartCard != null) {
                val isSpecial = isCSODCard(safeSmartCard)
                // Only CSOD cards are routed by lmsLoType; all other cards inflate inline
                // fragments.
                if (!isSpecial) {
                    // Inflate smart card fragments
                    fragment.inflateSmartCardFragments(safeSmartCard.smartCardId)
                } else {
                    // Event, Curriculum and unlisted types navigate away. Session stays on this
                    // screen and inflates like a non-CSOD card.
                    when (safeSmartCard.lmsLoType) {
                        TrainingType.Event -> {
                            val trainingLoId = safeSmartCard.externalId
                            val smartCardId = safeSmartCard.smartCardId

                            // Log with the fragment's tag
                            val logPrefix = fragment.logTag
                            val logSuffix = ", inflateEventFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            // Navigate to event detail fragment
                            val navController = NavigationUtils.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedEventDetail

                            // Bundle args
                            val navArgs = fragment.getNavArgs()

                            // sourceGraphId and navigationSource are copied from this fragment's
                            // nav args into the destination bundle.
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
                        TrainingType.Curriculum -> {
                            val trainingLoId = safeSmartCard.externalId
                            val smartCardId = safeSmartCard.smartCardId

                            val logPrefix = fragment.logTag
                            val logSuffix = ", inflateCurrFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            val navController = NavigationUtils.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedCurriculumDetail

                            val navArgs = fragment.getNavArgs()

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
                            val logSuffix = ", inflateEventFragments -> (inflateFragments) called"
                            Timber.v(logPrefix + logSuffix)

                            val navController = NavigationUtils.findNavController(fragment)
                            val actionId = R.id.action_unifiedDetailIntermediateFragment_to_navUnifiedLoDetail

                            val navArgs = fragment.getNavArgs()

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

            // Finally set content on composeView
            fragment.binding.composeView.setContent {
                // This runs for every title, even after a navigate call above, and replaces the
                // previous compose content.
                val cardActions = fragment.getViewModel().cardActions
                // collectAsState recomposes SmartCardActions on each smartCardFlow emission. title
                // stays the one captured when this content was set.
                val smartCard = fragment.getViewModel().smartCardFlow.collectAsState().value
                SmartCardActions(cardActions, title, smartCard)
            }
        }
    }
}
