/*
 * Produces one of six values on demand from target, chosen by value: a date format, a tracking
 * call, a view model factory, an injector, a two-state color list or a navigation flag. Each
 * branch casts target to the type it needs, so a target of another type makes invoke throw
 * ClassCastException.
 */
package unnamed

import timber.log.Timber

import android.content.res.ColorStateList

import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.ilt.DetailsListDialogFragment
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

/** Lazy value taken from [target]; [value] selects which one is produced. */
class LazyValueSupplier(val target: Any, val value: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (value) {
            0 -> {
                // Falls back to "MM/dd/yyyy" when goalData or its dateFormat is null.
                return (target as AlignGoalFragment).goalData?.dateFormat
                        ?: "MM/dd/yyyy"
            }
            1 -> {
                (target as Function1<TrackingEvent, Unit>).invoke(TrackingEvent.CHANNEL_TOPICS)
                return Unit
            }
            2 -> {
                return (target as DetailsListDialogFragment).viewModelFactory
            }
            3 -> {
                return (target as LXPChannelListFragment).injector
            }
            4 -> {
                // The checked state takes the integer from the second element of colors.value; the
                // unchecked state gets -1, which as an ARGB int is opaque white.
                return ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                        ), intArrayOf(
                        ((target as LearningOptionsFragment).colors.value.second as Number).toInt(),
                        -1
                )
                )
            }
            else -> {
                // Missing arguments and a missing key both give false; the flag is logged at
                // verbose level before it is returned.
                val isFromMultiNav = (target as UnifiedEventDetailFragment).getArguments()
                        ?.getBoolean("isFromMultiNav", false) ?: false
                Timber.v("Unified Detail isFromMultiNav $isFromMultiNav")
                return isFromMultiNav
            }
        }
    }

}
