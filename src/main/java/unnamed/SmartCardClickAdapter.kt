/*
 * Adapts a four-argument callback into a one-argument click handler that ignores its argument and
 * calls back with the captured model and the flags false, false, true.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardClickAdapter(
    private val function: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit,
    private val model: SmartCardModel
): (SmartCardModel) -> Unit {

    override fun invoke(modelClicked: SmartCardModel) {

        function(
            model,
            false,
            false,
            true
        )
    }
}
