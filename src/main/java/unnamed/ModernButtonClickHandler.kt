package unnamed

import android.content.Context
import android.view.View
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.ui.PrimaryActionModernTextButton

/**
 * Click handler for [PrimaryActionModernTextButton].
 *
 * Session selection, withdrawal and exemption requests are passed to [onActionSelected];
 * any other action is turned into a command by the button's command factory and handled.
 */
class ModernButtonClickHandler(
    private val button: PrimaryActionModernTextButton,
    private val training: Training,
    private val action: TrainingAction,
    private val metaData: CurriculumEventMetaData,
    private val context: Context,
    private val onActionSelected: ((TrainingAction) -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val actionId = action.actionId
        // These three actions skip the command factory. If onActionSelected is null, clicking them
        // does nothing.
        if (actionId == ActionType.SelectSession.value
            || actionId == ActionType.Withdraw.value
            || actionId == ActionType.RequestExemption.value
        ) {
            onActionSelected?.invoke(action)
            return
        }
        val factory = button.commandFactory
        // This throws ClassCastException if the context is not a BaseSessionActivity.
        val activity = context as BaseSessionActivity
        val selectionKey = button.selectionKey
        val command = factory.createCommand(
            training, action, activity, metaData, selectionKey
        )
        // The factory may return no command, in which case the click is ignored.
        command?.handle(button.appAnalytics)
    }
}
