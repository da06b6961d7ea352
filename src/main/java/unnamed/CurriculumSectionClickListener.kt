/*
 * On click, navigates from the host MainActivity to the curriculum items screen for one training
 * section, passing the root curriculum id with the section's id and title; the click does nothing
 * while the view holder has no event metadata.
 */
package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.TrainingSection

class CurriculumSectionClickListener(private val titleView: TrainingSectionViewHolder, private val loActionContainer: TrainingSection) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curriculumEventMetaData = titleView.eventMetaData
        if (curriculumEventMetaData != null){
            val bundle = BundleBuilder.createBundle("trainingLoId" to curriculumEventMetaData.rootCurriculumId, "trainingSectionId" to loActionContainer.loId, "trainingSectionTitle" to loActionContainer.title)
            // The cast assumes the item view's context is MainActivity; any other context throws.
            val toOpenTranscriptCallback = titleView.itemView.context as MainActivity
            val action = R.id.navigateToCurriculumItemsModernFragment
            toOpenTranscriptCallback.findNavController(R.id.navHost).navigate(action, bundle, null)
        }
    }
}
