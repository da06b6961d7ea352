/*
 * Returns, by type, either a CheckInGoalFilterViewModel obtained through ViewModelProvider or the
 * search filter fragment's viewModelFactory itself.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class ViewModelFactoryProvider2(private val fragment: Fragment, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Type 0 needs a CheckInGoalFilterFragment. Any other fragment makes this cast
                // throw ClassCastException.
                val fragmentCasted = fragment as CheckInGoalFilterFragment
                val factoryPromise = fragmentCasted.viewModelFactory
                val viewModelClass = CheckInGoalFilterViewModel::class.java
                ViewModelProvider(
                    fragmentCasted,
                    factoryPromise
                )[viewModelClass]
            }

            else -> {
                // Every other type value returns the factory object, not a view model, and
                // requires a SearchFilterModernFragment.
                val fragmentCasted = fragment as SearchFilterModernFragment
                fragmentCasted.viewModelFactory
            }
        }
    }
}
