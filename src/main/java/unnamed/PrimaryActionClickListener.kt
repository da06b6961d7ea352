/*
 * On click, asks the button's command factory for a command for this training and action, then
 * runs it with the button's analytics; a null command means the click does nothing.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.ui.PrimaryActionModernImageButton

class PrimaryActionClickListener(
    val button: PrimaryActionModernImageButton,
    val training: Training,
    val trainingAction: TrainingAction,
    val metaData: CurriculumEventMetaData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The button's context is cast to BaseSessionActivity, so a button hosted in any other
        // context throws on click.
        button.commandFactory.createCommand(
            training,
            trainingAction,
            button.context as BaseSessionActivity,
            metaData,
            button.commandSource
        )?.execute(button.appAnalytics)
    }
}
