/*
 * Extension functions route a smart card to a detail destination by its type and pass the card id
 * and navigation source in a bundle. Journey and pathway cards each have their own destination,
 * and pathways use the key pathwayID instead of cardId. Other types go to a generic detail
 * destination. A separate function returns to the unified detail screen, and the object offers
 * navigateToSmartCard as a static call.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.isCSODCard

internal fun NavController.navigateBackToUnifiedDetail() {
    // With inclusive true, popBackStack also removes the unified intermediate destination itself.
    // If that destination is not on the back stack, the call returns false and navigateUp runs
    // instead.
    if (!popBackStack(R.id.navUnifiedDetailIntermediate, true)) {
        navigateUp()
    }
}

/**
 * This model-based variant also passes graphId as sourceGraphId in every bundle it builds.
 */
internal fun NavController.navigateToSmartCard(
    item: SmartCardModel,
    graphId: Int,
    navigationSource: String
) {
    when (item.smartCardType) {
        SmartCardType.JourneyCard -> {
             navigate(
                R.id.navLxpJourney,
                bundleOf(
                    "cardId" to item.smartCardId,
                    "sourceGraphId" to graphId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }

        SmartCardType.PathwayCard -> {
            navigate(
                R.id.navLxpPathwayDetail,
                bundleOf(
                    "pathwayID" to item.smartCardId,
                    "sourceGraphId" to graphId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }

        else -> {
            // Any other type picks between the unified intermediate destination and the plain
            // detail destination by isCSODCard.
            val destinationId = if (item.isCSODCard) {
                R.id.navUnifiedDetailIntermediate
            } else {
                R.id.navLxpDetail
            }
            navigate(
                destinationId,
                bundleOf(
                    "cardId" to item.smartCardId,
                    "sourceGraphId" to graphId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }
    }
}

/**
 * Unlike navigateToSmartCard, this takes only an id and a nullable type and sends no
 * sourceGraphId. A null type, or any type other than journey or pathway, goes to the unified
 * intermediate destination without an isCSODCard check.
 */
internal fun NavController.navigateToSmartCardType(
    cardId: String,
    cardType: SmartCardType?,
    navigationSource: String
) {
    when (cardType) {
        SmartCardType.JourneyCard -> {
            navigate(
                R.id.navLxpJourney,
                bundleOf(
                    "cardId" to cardId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }

        SmartCardType.PathwayCard -> {
            navigate(
                R.id.navLxpPathwayDetail,
                bundleOf(
                    "pathwayID" to cardId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }

        else -> {
            navigate(
                R.id.navUnifiedDetailIntermediate,
                bundleOf(
                    "cardId" to cardId,
                    "navigationSource" to navigationSource
                ),
                null
            )
        }
    }
}

/**
 * The card navigation as a static call, for callers outside a NavController receiver.
 */
object SmartCardNavigation {
    @JvmStatic
    fun navigateToSmartCard(navController: NavController, smartCardModel: SmartCardModel, sourceGraphId: Int, screenName: String) {
        navController.navigateToSmartCard(smartCardModel, sourceGraphId, screenName)
    }
}
