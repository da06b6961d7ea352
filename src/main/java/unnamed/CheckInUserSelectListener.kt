/*
 * Stores the picked check-in user and its list position as a pair in the fragment view model's
 * selection value.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class CheckInUserSelectListener(private val frag: CreateCheckInsStep1Fragment) : (CheckInsUserModel, Int) -> Unit {
    override operator fun invoke(item: CheckInsUserModel, position: Int) { frag.viewModel.userModelSelection.value = item to position }
}
