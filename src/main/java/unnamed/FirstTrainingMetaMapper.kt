/*
 * Returns the first training meta, or null for an empty list; a null list throws.
 */
package unnamed

import com.zalnovik.learning.models.TrainingMeta

class FirstTrainingMetaMapper() : (List<TrainingMeta>?) -> TrainingMeta? {
    override fun invoke(trainingMetas: List<TrainingMeta>?) = trainingMetas!!.firstOrNull<TrainingMeta>()
}
