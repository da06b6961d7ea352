/*
 * Turns one argument into a screen action, chosen by kind. With kind 0 the argument is a
 * TrackingEvent from the channel detail screen, and it becomes navigation, an action passed to
 * runWhenOnline, a user-list dialog or a back press. With any other kind it is a nullable timezone
 * id on the meeting schedule settings screen, and the matching timezone description is written
 * into the bound text view. The fragment is cast to the screen type for its kind, so a mismatched
 * pair fails with ClassCastException. Both branches return Unit.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType

/**
 * Used as a plain (Any?) -> Any? callback; kind is fixed at construction and picks the branch in
 * invoke.
 */
class ChannelDetailActionHandler(
    val fragment: Fragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-TrackingEvent argument fails this cast, so kind 0 needs a real
                // event.
                val action = o as TrackingEvent
                val detailFragment = fragment as ChannelDetailFragment
                when (action) {
                    TrackingEvent.READ_MORE -> {
                        // A missing description reaches the web view as an empty string rather
                        // than null.
                        val description = detailFragment.viewModel.uiState.value.description ?: ""
                        val destination = detailFragment.findNavController().currentDestination
                        // Navigating only while the current destination is channelDetail means a
                        // second tap, arriving once the web view is already shown, does not
                        // navigate again.
                        if (destination != null && destination.id == R.id.channelDetail) {
                            detailFragment.findNavController().navigate(
                                R.id.showWebView,
                                bundleOf(
                                    Pair("webViewData", description),
                                    Pair("title", detailFragment.getString(R.string.playlist_description)),
                                    Pair("loadWithUrl", true)
                                ),
                                null
                            )
                        }
                    }
                    TrackingEvent.FOLLOW -> {
                        val context: Context = detailFragment.requireContext()
                        // Follow, unfollow and resume learning do not run here; each wraps the
                        // fragment in an action object and hands it to runWhenOnline on the
                        // fragment's context.
                        context.runWhenOnline(FollowChannelAction(detailFragment, 0))
                    }
                    TrackingEvent.UNFOLLOW -> {
                        val context: Context = detailFragment.requireContext()
                        context.runWhenOnline(UnfollowChannelAction(detailFragment, 0))
                    }
                    TrackingEvent.RESUME_LEARNING -> {
                        val context: Context = detailFragment.requireContext()
                        context.runWhenOnline(ChannelDetailLaunchAction(detailFragment))
                    }
                    // The count goes in parentheses after the label: a label reading Followers
                    // with a count of 12 gives "Followers (12)".
                    TrackingEvent.FOLLOWERS_CLICK ->
                        detailFragment.showUserList(
                            detailFragment.resources.getString(R.string.playlist_followers) + " (" +
                                detailFragment.viewModel.uiState.value.followerCount + ")",
                            LXPUserListType.FOLLOWERS
                        )
                    TrackingEvent.CHANNEL_TOPICS -> {
                        val destination = detailFragment.findNavController().currentDestination
                        // Same channelDetail guard as READ_MORE, so a repeated tap does not open a
                        // second sheet.
                        if (destination != null && destination.id == R.id.channelDetail) {
                            val navController = detailFragment.findNavController()
                            val graphGenericBottomSheetView = R.id.graphGenericBottomSheetView
                            val topics: List<ChannelDetailApiModel.Topic>? =
                                detailFragment.viewModel.uiState.value.topics
                            // Topics without a name are dropped and the rest joined with commas.
                            // Names A, null and B give "A, B", and a null topic list passes null
                            // to the sheet.
                            val topicNames: String? = if (topics != null) {
                                val list = ArrayList<String>()
                                for (topic in topics) {
                                    val name = topic.name
                                    if (name != null) {
                                        list.add(name)
                                    }
                                }
                                list.joinToString(", ")
                            } else {
                                null
                            }
                            navController.navigate(
                                graphGenericBottomSheetView,
                                bundleOf(
                                    Pair("textViewData", topicNames),
                                    Pair("title", detailFragment.getString(R.string.channel_topics_title))
                                ),
                                null
                            )
                        }
                    }
                    TrackingEvent.OPEN_IMAGE -> {
                        val imageUrl = detailFragment.viewModel.uiState.value.imageUrl
                        // With no image URL the tap does nothing. Otherwise the viewer gets the
                        // URL returned by FileStackUrlSigner.resolveFileStackUrl with the
                        // application context.
                        if (imageUrl != null) {
                            val navController = detailFragment.findNavController()
                            val lxpImageViewer = R.id.lxpImageViewer
                            val bundle = Bundle()
                            detailFragment.viewModel
                            bundle.putString("imageUrl", FileStackUrlSigner.resolveFileStackUrl(LearningApp.appContext(), imageUrl))
                            navController.navigate(lxpImageViewer, bundle, null)
                        }
                    }
                    TrackingEvent.ON_BACK_PRESSED -> {
                        detailFragment.findNavController().popBackStack()
                    }
                    // Collaborators, curators and trusted collaborators share one pattern. The
                    // label resource is formatted with the count the view model reports for that
                    // list type, and the same type goes to showUserList.
                    TrackingEvent.COLLABORATOR_TAP -> {
                        val resources: Resources = detailFragment.resources
                        val type = LXPUserListType.COLLABORATORS
                        val title = resources.getString(
                            R.string.collaborators_label,
                            detailFragment.viewModel.getUserListCount(type)
                        )
                        detailFragment.showUserList(title, type)
                    }
                    TrackingEvent.CURATOR_TAP -> {
                        val resources: Resources = detailFragment.resources
                        val type = LXPUserListType.CURATORS
                        val title = resources.getString(
                            R.string.curators_label,
                            detailFragment.viewModel.getUserListCount(type)
                        )
                        detailFragment.showUserList(title, type)
                    }
                    TrackingEvent.TRUSTED_COLLABORATOR_TAP -> {
                        val resources: Resources = detailFragment.resources
                        val type = LXPUserListType.TRUSTED_COLLABORATORS
                        val title = resources.getString(
                            R.string.trusted_collaborators_label,
                            detailFragment.viewModel.getUserListCount(type)
                        )
                        detailFragment.showUserList(title, type)
                    }
                    // All six events open the channel search screen when the network is available
                    // and show an offline toast otherwise. Unlike READ_MORE and CHANNEL_TOPICS,
                    // there is no destination guard here.
                    TrackingEvent.WIDGET_LINK_CLICK,
                    TrackingEvent.SUBSCRIBE,
                    TrackingEvent.UNSUBSCRIBE,
                    TrackingEvent.ENABLE_NOTIFICATIONS,
                    TrackingEvent.DISABLE_NOTIFICATIONS,
                    TrackingEvent.SEARCH_TAP -> {
                        val context: Context = detailFragment.requireContext()
                        if (context.isNetworkAvailable()) {
                            detailFragment.findNavController()
                                .navigate(R.id.lxpChannelDetailSearchFragment, null, null)
                        } else {
                            context.showToast(R.string.you_re_currently_offline)
                        }
                    }
                    // Filter and more taps are accepted but do nothing in this handler.
                    TrackingEvent.FILTER_TAP, TrackingEvent.MORE_TAP -> Unit
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 lands here. A null id matches no timezone, so the text
                // view is set to null.
                val timezoneId = o as Int?
                val settingsFragment = fragment as MeetingScheduleSettingsFragment
                var model: TimezoneModel? = null
                // Linear scan of the current timezone list. The first item with a matching id
                // wins, and no match leaves the text null.
                for (item in settingsFragment.viewModel.timezones.value) {
                    if (timezoneId != null && item.id == timezoneId) {
                        model = item
                        break
                    }
                }
                // The !! throws NullPointerException if the binding is null when the callback
                // runs.
                val binding = settingsFragment.binding!!
                binding.timezoneText.text = model?.description
                return Unit
            }
        }
    }
}
