/*
 * Returns true only while the channel response is still LOADING but already carries data with a
 * non-null id.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

class IsLoadedPredicate : suspend (Resource<ChannelDetailApiModel>) -> Boolean {
    override suspend fun invoke(response: Resource<ChannelDetailApiModel>): Boolean {
        return response.status == ResultStatus.LOADING && response.data?.id != null
    }
}
