package com.zalnovik.learning.transcript

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingIdList_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import androidx.lifecycle.LiveData
import unnamed.BaseTrainingViewModel
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.SaveForLaterObserver
import unnamed.TrainingAdapter
import unnamed.RecommendationType
import unnamed.TrainingListViewModel

/**
 * The saved-for-later list (destination saveForLaterList, from the LMS home's saved row and the transcript's saved
 * tile): the trainings the user saved, each with Remove from Saved in its more-actions sheet. The list follows the
 * stored saved list, which Save for Later and Remove from Saved read again once the LMS took them.
 */
class SaveForLaterListFragment : TrainingListFragment() {

    lateinit var boxStore: BoxStore

    val viewModel: TrainingListViewModel by viewModels { viewModelFactory }

    override val callerGraphId: Int
        get() = findNavGraphId()

    override val recommendationType = RecommendationType.SAVED_FOR_LATER

    override fun trainingList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun refreshedList() = trainingList()

    /** The rows' adapter, which the list's observer and its load callback hand the trainings to. */
    val savedTrainingAdapter: TrainingAdapter
        get() = recyclerView.adapter as TrainingAdapter

    /**
     * The list shows through its own observer (SaveForLaterObserver): the first saved id list's trainings; a pull's
     * spinner stops once the list is read.
     */
    override fun observeList(list: LiveData<Resource<List<TrainingIdList?>?>>) {
        list.observe(viewLifecycleOwner, SaveForLaterObserver(this))
        list.observe(viewLifecycleOwner, Observer { if (it?.status != ResultStatus.LOADING) swipeRefresh.isRefreshing = false })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = viewModel.user
        val stored = boxStore.boxFor(TrainingIdList::class.java).query(TrainingIdList_.corpName.equal(user.portalString))
            .equal(TrainingIdList_.userId, user.id)
            .equal(TrainingIdList_.type, recommendationType.typeId.toLong())
            .build()
        var first = true
        // The first answer is the stored list the fetch also shows; later ones are the saved list read again.
        ObjectBoxLiveData(stored).observe(viewLifecycleOwner, Observer { lists ->
            if (!first) showTrainings(lists.firstOrNull(), true)
            first = false
        })
    }

    override fun loadTrainings(list: TrainingIdList?, listener: BaseTrainingViewModel.OnTrainingDataAvailableListener) =
        viewModel.loadTrainings(list, listener)

    /** The graph this list was opened in: the home's (navHome) or the transcript's (navLearnings). */
    private fun findNavGraphId(): Int = findNavController().currentDestination?.parent?.id ?: R.id.navHome
}
