/*
 * When run, deletes every TrainingIdList record whose corpName and userId both match: the query
 * first collects the matching ids as longs, then removes them by id.
 */
package unnamed

import com.zalnovik.learning.models.TrainingIdList_

class TrainingIdRemover(
    private val boxStore: TrainingIdRepository,
    private val corpName: String,
    private val userId: Long
) : Runnable {
    override fun run() {
        val idArray = boxStore.trainingIdBox.query(
            TrainingIdList_.corpName.equal(corpName)
        ).and().equal(TrainingIdList_.userId, userId)
            .build().property(TrainingIdList_.id).findLongs().toList()
        boxStore.trainingIdBox.removeByIds(idArray)
    }
}
