/*
 * Finds the card in a smart-card list whose smartCardId matches the fragment's navigation argument
 * and passes it to the fragment's view model.
 */
package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardNavArgMatcher(
    val fragment: LXPDetailFragment,
) : (List<SmartCardModel>) -> Unit {
    override fun invoke(it: List<SmartCardModel>) {
        it
            .find { item ->
                item.smartCardId == fragment.navArgs
                    .value.smartCardId
            }?.let {
                fragment.viewModel.setSmartCardData(it)
            }
    }
}
