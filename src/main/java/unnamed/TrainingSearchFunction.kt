package unnamed

import com.zalnovik.learning.models.TrainingSearchCriteria

class TrainingSearchFunction(private val holder: TrainingSearchViewModel2) : (TrainingSearchCriteria) -> Any {
    /**
     * Reads holder's currentUser at each call, not at construction.
     */
    override fun invoke(obj: TrainingSearchCriteria): Any {
        return holder.repository.fetch(
            holder.currentUser,
            obj
        )
    }
}
