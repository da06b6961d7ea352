package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem

/**
 * Reports the chosen option of a poll item.
 */
class SelectOptionAction(
    private val onResult: Function2<Int?, Int?, Unit>,   // (Int?, Int?) -> Unit
    private val pollItem: PollItem,
    private val option: PollOptionItem
) : Function0<Unit> {

    /**
     * Either id may be null. Both are passed on unchanged, item id first and option id second.
     */
    override fun invoke() {
        val id1 = pollItem.id
        val id2 = option.id
        onResult(id1, id2)
    }

}
