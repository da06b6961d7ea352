/*
 * Observer callback that opens a video when the holder has a resource whose data is
 * TrainingLegacyInfo with an Akamai URL. The video opens with the view model's training and
 * curriculum metadata, and the final argument is false.
 */
package unnamed

import com.zalnovik.learning.models.TrainingLegacyInfo

internal class TrainingUrlOpener(private val viewModel: TranscriptVideoLauncher) : (ValueHolder<Resource<*>?>) -> Unit {
    override fun invoke(it: ValueHolder<Resource<*>?>) {
        val resource = it.value ?: return
        val data = resource.data

        // This is a cast to a nullable type: null data passes through, but data of any other type
        // throws ClassCastException.
        val trainingLegacyInfo = data as TrainingLegacyInfo?
        val videoUrl = trainingLegacyInfo?.akamaiUrl()

        if (videoUrl != null) {
            viewModel.openVideo(videoUrl, viewModel.training, viewModel.curriculumEventMetaData, false)
        }
    }
}
