package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment

import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment

/** Lazy value for [fragment]; [value] selects which one is produced. */
class ViewModelLazyFactory(val fragment: Fragment, val value: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (value) {
            0 -> {
                // value 0 requires a GoalTaskTargetListFragment. The view model is scoped to its
                // activity, so other fragments of that activity share it.
                val owner = fragment as GoalTaskTargetListFragment
                val activity = owner.requireActivity()
                return ViewModelProvider(activity, owner.viewModelFactory)
                        .get(MainActivityViewModel::class.java)
            }
            else -> {
                // Any other value requires an LXPCommentsFragment: back from the comments; yields Unit.
                NavHostFragment.findNavController(fragment as LXPCommentsFragment).navigateUp()
                return Unit
            }
        }
    }

}
