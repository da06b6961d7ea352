package unnamed

import com.zalnovik.learning.models.TrainingAction
import io.objectbox.query.QueryFilter

/** The filter of TrainingActionRepositoryImpl.observeActions: keeps the actions that are not hidden. */
class TrainingActionFilter : QueryFilter<TrainingAction> {
    override fun keep(entity: TrainingAction): Boolean = !TrainingActionHiddenFilter()(entity)
}
