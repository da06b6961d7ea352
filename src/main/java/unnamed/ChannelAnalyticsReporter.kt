/*
 * Logs one view-channel analytics event per view model once channel details arrive. Resources
 * without data are ignored, and the view model's hasReportedView flag stops later emissions from
 * logging again.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

class ChannelAnalyticsReporter(
    private val fragment: ChannelDetailFragment
) {
    suspend fun onCollected(value: Resource<ChannelDetailApiModel>) {
        val detail = value.data ?: return
        detail.id
        val viewModel = fragment.viewModel
        if (!viewModel.hasReportedView) {
            // The flag is set before the event is built, so any later emission into this method
            // finds it true and returns without logging.
            viewModel.hasReportedView = true
            val appAnalytics = fragment.appAnalytics
            val eventType = AppAnalytics.AmplitudeEventType.VIEW_CHANNEL
            val properties = AmplitudeEventTracker()
            val channelId = detail.id.toString()
            // A missing label or navigation source is sent as an empty string rather than omitted;
            // the id and follower count are sent through toString.
            val channelName = detail.label ?: ""
            val totalFollowers = detail.followersCount.toString()
            val navigationSource = fragment.args.navigationSource ?: ""
            properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CHANNEL_ID, channelId)
            properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CHANNEL_NAME, channelName)
            properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.TOTAL_FOLLOWERS, totalFollowers)
            properties.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.NAVIGATION_SOURCE, navigationSource)
            appAnalytics.logOnlineAmplitudeEvent(eventType, properties)
        }
    }
}
