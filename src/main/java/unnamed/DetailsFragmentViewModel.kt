package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import javax.inject.Inject

/**
 * The view model that a training's details screen shares with its sections (DetailsSectionModernFragment reads it
 * from its parent): the app's stored preferences (price_preference, credit_preference gate the price, training
 * units and credits rows), the training shown and the curriculum it was opened from, and the details' key.
 */
class DetailsFragmentViewModel @Inject constructor(
    val storage: SecureStorage2,
    private val trainingDetailRepository: ITrainingDetailRepository,
) : ViewModel() {

    var training: Training? = null

    var curriculumEventMeta: CurriculumEventMetaData? = null

    /** The key the training's rows are stored under (portal, user and loId). */
    fun makeTrainingKey(loId: String): String = trainingDetailRepository.keyFromObject(loId)
}
