/*
 * Reacts to each curriculum resource by asking the fragment's view model to load trainings for the
 * listed IDs. When data is present, it loads twice: once with a training-data callback and once
 * with a callback bound to the adapter and the resource. When data is missing but the status is
 * SUCCESS or ERROR, it clears the adapter and tells the fragment the curriculum has loaded. Any
 * other case only logs.
 */
package unnamed

import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.models.CurriculumItemsList
import kotlin.collections.emptyList
import timber.log.Timber.Forest as forest

class CurriculumObserver(
    val fragment: CurriculumItemsModernFragment
) : (Resource<CurriculumItemsList>?) -> Unit {

    override fun invoke(resource: Resource<CurriculumItemsList>?) {
        forest.v("CURR LIST curriculumData observer called")
        // With data present, loadTrainings runs twice. This first call uses CurriculumItemsTrainingDataCallback,
        // and the second feeds the adapter.
        resource?.data?.let { curriculumItemsList ->
            fragment.viewModel.loadTrainings(
                itemList = curriculumItemsList.trainingIdList,
                onTrainingDataAvailableListener = CurriculumItemsTrainingDataCallback(fragment),
                curriculumEventMetaData = curriculumItemsList.curriculumEventMetaData
            )
        }
        val adapter = fragment.curriculumItemsAdapter
        if (resource != null) {
            val curriculumItemsList = resource.data
            if (curriculumItemsList != null) {
                // This second load carries the resource and the adapter, so the adapter is fed
                // only through CurriculumItemsCallback.
                fragment.viewModel.loadTrainings(
                    itemList = curriculumItemsList.trainingIdList,
                    onTrainingDataAvailableListener = CurriculumItemsCallback(
                        curriculumItemsList = curriculumItemsList,
                        resource = resource,
                        adapter = adapter,
                        fragment = fragment
                    ),
                    curriculumEventMetaData = curriculumItemsList.curriculumEventMetaData
                )
            } else {
                // Any other status leaves the adapter and onCurriculumLoaded untouched, so only a
                // finished load without data empties the list.
                if (resource.status == ResultStatus.SUCCESS || resource.status == ResultStatus.ERROR) {
                    adapter.submitTrainingData(emptyList(), false)
                    fragment.onCurriculumLoaded()
                }
                forest.v("CURR ITEMS FLOW ${resource.status} saved -> resource data trainingIdLists is null")
            }
        } else {
            forest.v("CURR ITEMS FLOW saved -> resource is null")
        }
    }

}
