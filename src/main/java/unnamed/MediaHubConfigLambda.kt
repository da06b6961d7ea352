/*
 * Suspending lambda that asks the view model's configurations repository for the media_services
 * feature config enable_lx_media_hub.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MediaHubConfigLambda(@JvmField val owner: LxpFeedsViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.galaxyConfigurationsRepository.getLxpFeatureConfig("media_services", "enable_lx_media_hub")
    }
}
