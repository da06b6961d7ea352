/*
 * Shows trainings as the fragment's recycler view items once the view model reports them loaded,
 * through LearningRecyclerView.setItems.
 */
package unnamed

import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment

class CurriculumItemsTrainingDataCallback(private val fragment: CurriculumItemsModernFragment) : BaseTrainingViewModel.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
        // Reads the fragment's binding when the callback fires, so the fragment's view must exist
        // by then.
        LearningRecyclerView.setItems(fragment.binding.recyclerView, trainingData)
    }
}
