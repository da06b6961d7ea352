package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * A downloaded smart card's tap on the LXP downloads screen: opens the unified LO detail (kind 1 of the decompiler's
 * CheckInsActionHandler, which merged it with other lambdas).
 */
class DownloadSmartCardClickHandler(
    private val target: GalaxyDownloadFragment,
) : (SmartCardModel) -> Unit {
    override fun invoke(p1: SmartCardModel) {
                    val card = p1
                    var parent = target
                    // Arguments are keyed by name; isFromIntermediatePage is always true from this
                    // screen.
                    NavHostFragment.findNavController(parent).navigate(
                        R.id.navUnifiedLoDetail, BundleBuilder.createBundle(
                            "cardId" to card.smartCardId,
                            "trainingLoId" to card.externalId,
                            "trainingType" to card.lmsLoType.name,
                            "isFromIntermediatePage" to true
                        ),
                        null
                    )
    }
}
