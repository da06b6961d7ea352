package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.ScormLaunchLinkApiModel

/**
 * A SCORM card's launch (CardDetailViewModel.loadScormLaunchUrl): loading, the launch link, or the failure.
 */
data class ScormLaunchState(
    val loading: Boolean = false,
    val link: ScormLaunchLinkApiModel? = null,
    val error: ErrorCode? = null
)
