/*
 * Rebuilds the home screen's carousel list each time a carousel-order resource is observed. It
 * keeps the items of the first CarouselOrder that pass shouldShowOnLearnerHome, sets up the
 * carousel view if it has no adapter yet, and then gives each item a training-id LiveData taken
 * from the view model's cache or fetched and cached. A TrainingListObserver tied to the fragment's
 * view lifecycle is attached to each LiveData. Observers attached by the previous update are
 * removed first through stored closures, so they do not pile up across updates.
 */
package unnamed

import androidx.lifecycle.Observer
import timber.log.Timber

import com.zalnovik.learning.carousels.CarouselModernRecyclerView
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.CarouselOrder
import com.zalnovik.learning.models.TrainingIdList

class CarouselOrderObserver(val fragment: HomeFragment) : Observer<Resource<List<CarouselOrder>?>?> {
    /**
     * Closures that detach the TrainingListObservers added by the last onChanged call. They are
     * run and cleared at the start of the next call.
     */
    private val trainingListRemovals = ArrayList<() -> Unit>()
    override fun onChanged(carouselOrder: Resource<List<CarouselOrder>?>?) {
        val carouselOrderItems: MutableList<CarouselOrder.CarouselOrderItem> = ArrayList()
        val channelTypeMap = fragment.viewModel.channelTypeMap
        // Only the first CarouselOrder is read. A null resource, null data or an empty list leaves
        // no items, and the view is then handed an empty carousel list.
        carouselOrder?.data?.let { data ->
            data.firstOrNull()?.let { firstData ->
                firstData.items.filterTo(carouselOrderItems) { it.shouldShowOnLearnerHome(channelTypeMap) }
            }
        }

        Timber.w("Carousel order ${carouselOrder?.status} data update observed. Data=$carouselOrderItems")

        // The view is set up only while it has no adapter, so later updates just swap carousels.
        if (fragment.binding?.carouselView?.adapter == null) fragment.binding?.carouselView?.setup(fragment.viewModel, AmplitudeEventTracker.ScreenName.HOME.value, fragment.carouselCallback)
        val carousels: ArrayList<CarouselModernRecyclerView.CarouselData> =
            ArrayList()
        carousels.clear()
        // Detach last round's observers before attaching new ones, otherwise stale observers would
        // keep writing into earlier carousel lists.
        trainingListRemovals.forEach { it() }
        trainingListRemovals.clear()
        for (item in carouselOrderItems) {
            val viewModel = fragment.viewModel
            val trainingType = item.trainingType
            val trainingIdLists = viewModel.trainingIdListCache
            // Reuse the cached request for this training type, otherwise start and cache a new one
            val liveData = if (trainingIdLists.containsKey(trainingType) && trainingIdLists[trainingType] != null) {
                trainingIdLists[trainingType]!!
            } else {
                viewModel.trainingIdListRepository.fetch(viewModel.user, trainingType).also {
                    trainingIdLists[trainingType] = it
                }
            }
            // Each observer is given the same carousels list that is passed to setCarousels below.
            val trainingListObserver = TrainingListObserver(carousels, fragment, item)
            liveData.observe(
                (fragment.viewLifecycleOwner),
                trainingListObserver
            )
            trainingListRemovals.add { liveData.removeObserver(trainingListObserver) }
            // Unchecked cast. The initial value is the first TrainingIdList the LiveData already
            // holds, or null when no data has arrived yet.
            val initialTraining = (liveData.value?.data as List<TrainingIdList>?)?.firstOrNull()
            Timber.w("Adding carousel for ${item.trainingType} initial size=${initialTraining?.trainingIds?.size}")

            carousels.add(
                CarouselModernRecyclerView.CarouselData(
                    item.trainingType,
                    initialTraining,
                    item.title
                )
            )
        }

        fragment.binding?.carouselView?.setCarousels(carousels)
    }
}
