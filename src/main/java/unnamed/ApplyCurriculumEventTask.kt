package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.TrainingIdList

class ApplyCurriculumEventTask(
    private val fromId: String,
    private val toId: String,
    private val presenter: BaseTrainingViewModel,
    private val trainingIds: TrainingIdList,
    private val items: ArrayList<TrainingDataHolder>,
    private val listener: BaseTrainingViewModel.OnTrainingDataAvailableListener?,
    private val eventMetaData: CurriculumEventMetaData?,
    private val force: Boolean?
) : Runnable {
    /**
     * Matching ids load the object and pass the listener. Otherwise the object loads (its default arguments) and the
     * listener is dropped. Both paths use trainingIds.type and toId.
     */
    override fun run() {
        if (this.fromId == this.toId) {
            this.presenter.loadLearningObject(
                trainingIds.type,
                this.toId,
                 this.items,
                this.listener,
                this.eventMetaData,
                this.force
            )
        } else {
            this.presenter.loadLearningObject(
                trainingIds.type,
                this.toId,
                this.items,
                null,
                this.eventMetaData,
                this.force
            )
        }
    }
}
