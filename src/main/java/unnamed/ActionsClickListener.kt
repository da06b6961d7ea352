package unnamed

import android.view.View
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import timber.log.Timber

/**
 * The "more" button of a training tile: hands the training and the actions the tile shows to the tile's callback
 * (the screen's more-actions handler), with the tile's curriculum metadata and parent screen name.
 */
class ActionsClickListener(
    private val holder: LearningTileViewHolder,
    private val training: Training,
    private val actions: List<TrainingAction>
) : View.OnClickListener {
    override fun onClick(view: View) {
        Timber.d("DEBUG MORE ACTION CLICKED isInUserTranscript is ${training.title} ${training.isInUserTranscript}")
        holder.callback(training, actions, holder.curriculumMetaData, holder.parentName)
    }
}
