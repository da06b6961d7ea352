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
        // Each row's live actions fetch (FetchLoTask's) runs while the list shows: it stores the actions the row reads.
        trainings.forEach { it.trainingActionLiveData?.observe(fragment.viewLifecycleOwner) {} }
        adapter.submitTrainingData(trainings, false)
        // Loading is done once the LMS has answered (or failed); the stored items shown first keep it going.
        if (resource.status != ResultStatus.LOADING) fragment.onCurriculumLoaded()
    }
}
