/*
 * Suspends while emitting PageConfig(10) into the view model's pageConfigFlow.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.PageConfig

internal suspend fun SocialActionViewModel.emitDefaultPageConfig() {
    pageConfigFlow.emit(
        PageConfig(10)
    )
}
