/*
 * Unarchives one check-in through the fragment's view model when invoked from a coroutine; a null
 * ID does nothing.
 */
package unnamed

import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment

class CheckInDetailLoadAction(
    private val checkInId: String?,
    private val fragment: CheckInDetailFragment
) {
    suspend operator fun invoke() {
        if (checkInId != null) {
            fragment.viewModel.unarchiveCheckIns(checkInId)
        }
    }
}
