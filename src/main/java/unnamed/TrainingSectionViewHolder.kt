/*
 * Recycler view holder for a training section row. StatusObserver updates the row's status view
 * whenever the observed learning object changes. The observer, the event metadata and the live
 * data are mutable fields kept with the holder.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.TrainingSection
import com.zalnovik.learning.models.TranscriptInfoStatus

class TrainingSectionViewHolder(
    itemBinding: LearningSectionBinding,
    appAnalytics: AppAnalytics
) : RecyclerView.ViewHolder(itemBinding.root) {

    val binding: LearningSectionBinding = itemBinding
    var observer: StatusObserver? = null
    var eventMetaData: CurriculumEventMetaData? = null
    var objectLiveData: LiveData<LearningObject>? = null

    init {
        LearningApp.Companion
    }

    /**
     * Declared inner so it can reach the binding of the holder that owns it.
     */
    inner class StatusObserver : Observer<LearningObject?> {
        override fun onChanged(t: LearningObject?) {
            // Ignores null and any object that is not a TrainingSection, leaving the view
            // unchanged.
            if (t == null || t !is TrainingSection) return

            val status = t.trainingStatusID

            // Only the completed status shows its text; any other or missing status ID hides the
            // status view.
            if (status != null && status == TranscriptInfoStatus.Completed.value) {
                binding.trainingSectionStatus.setOptionalText(t.status)
            } else {
                binding.trainingSectionStatus.visibility = View.GONE
            }
        }
    }
}
