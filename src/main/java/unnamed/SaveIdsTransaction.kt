package unnamed

import com.zalnovik.learning.models.TrainingIdList

/**
 * Stores the user's training id list of [type] with no ids (the stored list of the type, if any, is overwritten).
 */
class SaveIdsTransaction(
    private val repository: TrainingIdRepository,
    private val corpName: String,
    private val userId: Long,
    private val type: RecommendationType
) : Runnable {
    override fun run() {
        repository.putTrainingId(
            TrainingIdList(corpName = corpName, userId = userId, type = type),
            corpName, userId
        )
    }
}
