/*
 * Two-argument callback whose branch is chosen by the type given at construction, with target cast
 * to whatever that branch needs. Type 0 reads a channel id and a source string and navigates to
 * the channel detail graph, recording the discover graph as the origin. Any other type reads a
 * result Bundle and, if it holds selectedDate, writes that date into a CheckInsSettingsFragment's
 * view-model times.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import kotlin.Unit

class NavigationResultHandler(val target: Any, val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                // The casts are unchecked, so arguments of other types throw ClassCastException.
                val channelId = first as Int
                val source = second as String
                (target as ChannelCallbacks).navController.navigate(
                    R.id.graph_channel_detail, bundleOf(
                        "channelId" to channelId,
                        "sourceGraphId" to R.id.navDiscover,
                        "navigationSource" to source
                    ),
                    null
                )
            }

            else -> {
                val result = second as Bundle
                if (result.containsKey("selectedDate")) {
                    val selectedDate = result.getString("selectedDate")
                    val requestInfo = result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO")
                    val fragment = target as CheckInsSettingsFragment
                    when (requestInfo) {
                        // Request info 2 sets the start time and, if the date is non-null, also an
                        // end time derived from it through DateUtils.toIsoDateTime; every other
                        // value sets only the end time.
                        2 -> {
                            fragment.viewModel.startTime.value = selectedDate
                            selectedDate?.let { fragment.viewModel.endTime.value = DateUtils.toIsoDateTime(it) }
                        }

                        else -> {
                            fragment.viewModel.endTime.value = selectedDate
                        }
                    }
                }
            }
        }
    }
}
