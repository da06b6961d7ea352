package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Opens a tapped card through the provider screens' navigation.
 */
class SmartCardOpenAction(
    val callbacks: ItemRenderer,
    val cardItem: SmartCardModel
) : () -> Unit {
    override fun invoke() {
        callbacks.render(cardItem)
    }
}
