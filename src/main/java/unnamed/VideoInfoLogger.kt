package unnamed

import com.zalnovik.learning.models.TrainingLegacyInfo

class VideoInfoLogger(
    private val vm: TrainingActionItem,
    private val headerText: String,
    private val contentText: String
) : Function1<ResourceLiveData<*>, Unit> {

    override fun invoke(liveData: ResourceLiveData<*>) {
        // A null value or null data logs only the header and content.
        val resource = liveData.value as Resource<*>?
        val data = resource?.data as TrainingLegacyInfo?

        val details = if (data != null) {
            buildString {
                append("+isAkamaiVideo=${data.isAkamaiVideo()}\n")
                append("+isYoutubeVideo=${data.isYoutubeVideo()}\n")
                data.youtubeVideoId()?.let { append("+youtubeVideoId=$it\n") }
            }
        } else {
            ""
        }

        // The newline separates header text from the per-video flags, each prefixed with '+'.
        forest.verbose("%s%s%s%s", headerText, contentText, "\n", details)
    }
}
