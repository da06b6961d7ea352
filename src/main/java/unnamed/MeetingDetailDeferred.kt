package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment

// kind 0 reloads the view model; any other kind returns the fragment's view model factory.
class MeetingDetailDeferred(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Any kind other than 0 casts target as MeetingDetailFragment, so kind and target must match.
     */
    override operator fun invoke(): Any = if (kind == 0) {
        (target as ChannelListViewModel2).run {
            // load runs before refresh on the same view model.
            load()
            refresh()
        }
        Unit
    } else {
        (target as MeetingDetailFragment).viewModelFactory
    }
}
