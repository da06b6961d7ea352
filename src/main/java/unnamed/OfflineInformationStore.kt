package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import io.objectbox.Box
import io.objectbox.query.Query

/**
 * The offline-information box and its query by key (parameter TrainingOfflineInformation_.key),
 * as the store's write transactions use them.
 */
interface OfflineInformationStore {
    val box: Box<TrainingOfflineInformation>
    val keyQuery: Query<TrainingOfflineInformation>
}
