/*
 * A single click callback whose behaviour is fixed by the constructor used. Kind 0 stores a
 * Context; on invoke it wraps the clicked SmartCardModel in a SmartCardClickAction and runs it
 * through ContextUtilsKt.runWhenOnline. Kind 1 stores a user and ignores the argument, calling
 * onClick with that stored user.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ClickHandler8 : (Any?) -> Unit {
    val kind: Int
    val target: Any
    val onClick: Function1<*, *>

    constructor(context: Context, onClick: (SmartCardModel) -> Unit) {
        kind = 0
        target = context
        this.onClick = onClick
    }

    constructor(onClick: (UserItemUiModel) -> Unit, user: UserItemUiModel) {
        kind = 1
        this.onClick = onClick
        target = user
    }

    override fun invoke(p1: Any?) {
        // Any kind other than 0 takes the user branch.
        when (kind) {
            0 -> {
                val item = p1 as SmartCardModel
                val action = SmartCardClickAction(onClick, item, 0)
                ContextUtilsKt.runWhenOnline(target as Context, action)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (onClick as (UserItemUiModel) -> Unit).invoke(target as UserItemUiModel)
            }
        }
    }
}
