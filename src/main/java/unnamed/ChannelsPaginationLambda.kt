/*
 * Captures a view model, API type and nullable cursor; invoking it fetches that channels page from
 * the repository.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

class ChannelsPaginationLambda(
    val `$receiver`: CarousalsViewAllViewModel,
    val `$apiType`: CarouselApiType,
    val `$cursor`: String?
) {
    suspend operator fun invoke() =
        `$receiver`.repository.getChannelsPagination(`$apiType`, `$cursor`)
}
