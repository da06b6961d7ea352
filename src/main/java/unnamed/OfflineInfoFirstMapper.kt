package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation

/** Mapper: first [TrainingOfflineInformation] in the list, or null. */
internal class OfflineInfoFirstMapper : (List<TrainingOfflineInformation>?) -> TrainingOfflineInformation? {
    /**
     * A null list throws NullPointerException; an empty list yields null.
     */
    override fun invoke(downloads: List<TrainingOfflineInformation>?): TrainingOfflineInformation? =
        downloads!!.firstOrNull()
}
