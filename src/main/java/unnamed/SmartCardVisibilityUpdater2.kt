package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardVisibilityUpdater2(
    private val cardState: qA1<SmartCardModel>,
    private val enabledFlow: y42<Boolean>
) {
    fun update() {
        // Does nothing unless enabledFlow is true; a null value counts as false.
        if (enabledFlow.value == true) {
            if (cardState.b() == 0) cardState.e() else cardState.f()
        }
    }
}
