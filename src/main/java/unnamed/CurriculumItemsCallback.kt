package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.models.CurriculumItemsList

/**
 * The curriculum's item trainings loaded (CurriculumObserver): the items' adapter shows them and the fragment hears
 * that the curriculum has loaded. Written from its caller, CurriculumObserver.
 */
class CurriculumItemsCallback(
    private val curriculumItemsList: CurriculumItemsList,
    private val resource: Resource<CurriculumItemsList>,
    private val adapter: TrainingAdapter,
    private val fragment: CurriculumItemsModernFragment
) : BaseTrainingViewModel.OnTrainingDataAvailableListener {

    override fun onTrainingsLoaded(trainings: ArrayList<TrainingDataHolder>) {
        if (fragment.view == null) return
        adapter.submitTrainingData(trainings, false)
        // Loading is done once the LMS has answered (or failed); the stored items shown first keep it going.
        if (resource.status != ResultStatus.LOADING) fragment.onCurriculumLoaded()
    }
}
