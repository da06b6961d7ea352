package unnamed

import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * A click on an employee of the search results selects that participant.
 */
class SearchEmployeeItemClickListener(private val fragment: SearchEmployeeFragment) : (CheckInsUserModel) -> Unit {
    override fun invoke(participant: CheckInsUserModel) {
        fragment.selectParticipant(participant)
    }
}
