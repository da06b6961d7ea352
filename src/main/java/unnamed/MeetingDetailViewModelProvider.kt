/*
 * Returns the CheckInsViewModel3 scoped to the meeting detail fragment and built with its factory,
 * so repeated calls get the same instance.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment

class MeetingDetailViewModelProvider(
    val meetingDetailFragment: MeetingDetailFragment
) : () -> CheckInsViewModel3 {

    override fun invoke(): CheckInsViewModel3 {
        return ViewModelProvider(
            meetingDetailFragment,
            meetingDetailFragment.viewModelFactory
        )[CheckInsViewModel3::class.java]
    }
}
