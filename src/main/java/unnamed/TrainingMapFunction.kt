package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.ilt.SessionDetail

/**
 * The session's details with its parts for each (session id, curriculum metadata) the session screen sets
 * (SessionDetailsViewModel.mappedCurriculumEvent): read from the store, then fetched from the LMS and stored.
 */
class TrainingMapFunction(private val viewModel: SessionDetailsViewModel) :
    (Pair<String, CurriculumEventMetaData?>) -> LiveData<Resource<SessionDetail>> {
    override fun invoke(event: Pair<String, CurriculumEventMetaData?>): LiveData<Resource<SessionDetail>> =
        viewModel.iltRepository.fetchSessionDetailsPartList(viewModel.user, event.first, true)
}
