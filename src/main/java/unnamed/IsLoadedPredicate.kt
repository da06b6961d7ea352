package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

class IsLoadedPredicate : suspend (Response<ChannelDetailApiModel>) -> Boolean {
    override suspend fun invoke(response: Response<ChannelDetailApiModel>): Boolean {
        // True only while the response is still loading yet already carries a channel id.
        return response.status == ResultStatus.LOADING && response.data?.id != null
    }
}
