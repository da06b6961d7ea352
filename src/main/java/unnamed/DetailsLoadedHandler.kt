/*
 * Reacts to each loaded Resource on the unified curriculum detail screen. When the data is a
 * Training, it is stored in the detail view model, its actions are refreshed, a view is tracked
 * once, and a transcript registration may be published. The action state's loading flag is updated
 * afterwards, whatever the resource holds.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.Training
import kotlin.Triple

class DetailsLoadedHandler(val fragment: UnifiedCurriculumDetailFragment) : (Resource<*>?) -> Unit {
    override fun invoke(tg: Resource<*>?) {
        val a = this@DetailsLoadedHandler.fragment
        if (tg != null) {
            val obtained = tg.data
            if (obtained is Training) {
                val detailViewModel = a.detailsFragmentViewModel
                detailViewModel.training = obtained
                a.detailsFragmentViewModel.refreshActions(obtained, null)
                // The initialized flag limits tracking to the first Training delivered; later
                // resources skip this block.
                if (!a.detailsFragmentViewModel.initialized) {
                    val detailViewModelB = a.detailsFragmentViewModel
                    val type = obtained.type.name
                    val objectId = obtained.loId
                    val eventMeta = a.detailsFragmentViewModel.curriculumEventMeta
                    val isInTranscript = obtained.isInUserTranscript
                    val curriculumId = a.curriculumId.value as String?
                    detailViewModelB.trackViewTrainingDetails(type, objectId, eventMeta, isInTranscript, curriculumId)
                    a.detailsFragmentViewModel.initialized = true
                }
                // Only trainings already in the user's transcript publish their id and
                // registration number, with false as the third value.
                if (obtained.isInUserTranscript) {
                    a.detailsFragmentViewModel.transcriptRegistration.value =
                        Triple(obtained.loId, obtained.regNumber.toString(), false)
                }
            }
        }
        // A null or non-loading resource gives false, and the flag is refreshed even when the data
        // is not a Training.
        val z = tg?.status === ResultStatus.LOADING
        a.detailsFragmentViewModel.updateState(ActionStateCopier.copy(a.detailsFragmentViewModel.actionState.value, z,false,  false,  false,  false, 30))
    }
}
