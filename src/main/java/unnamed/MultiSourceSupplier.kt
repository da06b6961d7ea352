/*
 * Returns a value chosen by type. Type 0 reads a Boolean from a Compose State, type 1 reads the
 * "sourceId" fragment argument, type 2 gets SearchTeamMemberViewModel through the fragment's
 * factory, and any other type clears an Editable.
 */
package unnamed

import android.text.Editable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment

class MultiSourceSupplier(val source: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any {
        if (type == 0) {
            // A State holding a non-Boolean value throws ClassCastException here.
            return (source as State<*>).value as Boolean
        }
        if (type == 1) {
            // -1 is returned only when arguments is null; if the key is missing, Bundle.getInt
            // returns 0.
            return (source as GoalTaskTargetListFragment).arguments?.getInt("sourceId")
                ?: -1
        }

        if (type == 2) {
            val fragment = source as ManageByBottomSheetDialogFragment
            return ViewModelProvider(
                fragment,
                fragment.viewModelFactory
            )[SearchTeamMemberViewModel::class.java]
        }

        //default case
        return (source as Editable).clear()

    }
}
