package unnamed

import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.checkIns.DateFilterBean

/**
 * Lazy source of the picker's custom date: the first custom date in the sheet's date list, or null.
 */
class CustomDateSelectionProvider(private val fragment: DateSelectionBottomFragment, private val kind: Int) :
    () -> DateFilterBean.DateItem? {
    override fun invoke(): DateFilterBean.DateItem? =
        fragment.dateFilter.meetingDateList.firstOrNull { it.isCustomDate }
}
