/*
 * Logs the header and content text at verbose level, followed by the video flags of the resource's
 * TrainingLegacyInfo.
 */
package unnamed

import com.zalnovik.learning.models.TrainingLegacyInfo
import timber.log.Timber

class VideoInfoLogger(
    private val vm: TrainingActionItem,
    private val headerText: String,
    private val contentText: String
) : Function1<Resource<*>?, Unit> {

    override fun invoke(resource: Resource<*>?) {
        // When resource or its data is null, only the header and content text are logged.
        val data = resource?.data as TrainingLegacyInfo?

        val details = if (data != null) {
            buildString {
                append("+isAkamaiVideo=${data.isAkamaiVideo}\n")
                append("+isYoutubeVideo=${data.isYoutubeVideo}\n")
                // The id line is added only for YouTube videos whose first URL yields a non-null
                // id.
                data.videoUrls?.firstOrNull()?.takeIf { data.isYoutubeVideo }?.getYoutubeVideoId()?.let { append("+youtubeVideoId=$it\n") }
            }
        } else {
            ""
        }

        Timber.v("%s%s%s%s", headerText, contentText, "\n", details)
    }
}
