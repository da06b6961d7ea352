/*
 * Click handler that asks the status view's factory for a command built from the training, action,
 * metadata and command source, then runs it with the view's analytics.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.ui.DownloadStatusViewModern

class DownloadClickListener(
    val statusView: DownloadStatusViewModern,
    val training: Training,
    val trainingAction: TrainingAction,
    val metaData: CurriculumEventMetaData?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast throws ClassCastException unless the view's context is a BaseSessionActivity.
        val command = statusView.commandFactory.createCommand(
            training,
            trainingAction,
            statusView.context as BaseSessionActivity,
            metaData,
            statusView.commandSource
        )
        // The factory can return null, and then the click does nothing.
        command?.execute(statusView.appAnalytics)
    }
}
