/*
 * Passes each clicked CheckInsUserModel to the fragment's selectParticipant, serving as a
 * one-argument function for click callbacks.
 */
package unnamed

import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Forwards a clicked employee to the [SearchEmployeeFragment].
 */
class SearchEmployeeClickHandler(val fragment: SearchEmployeeFragment) : Function1<CheckInsUserModel, Unit> {
    override fun invoke(item: CheckInsUserModel) {
        fragment.selectParticipant(item)
    }
}
