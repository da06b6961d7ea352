package com.zalnovik.learning.transcript

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import unnamed.RecommendationType
import unnamed.TrainingListViewModel

/**
 * The saved-for-later list (destination saveForLaterList, from the LMS home's saved row and the transcript's saved
 * tile): the trainings the user saved, each with Remove from saved in its more-actions sheet.
 */
class SaveForLaterListFragment : TrainingListFragment() {

    val viewModel: TrainingListViewModel by viewModels { viewModelFactory }

    override val callerGraphId: Int
        get() = findNavGraphId()

    override val recommendationType = RecommendationType.SAVED_FOR_LATER

    override fun trainingList() = viewModel.trainingIdListRepository.fetch(viewModel.user, recommendationType)

    override fun refreshedList() = trainingList()

    /** The graph this list was opened in: the home's (navHome) or the transcript's (navLearnings). */
    private fun findNavGraphId(): Int =
        findNavController().currentDestination?.parent?.id ?: R.id.navHome
}
