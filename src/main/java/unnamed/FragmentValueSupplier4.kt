/*
 * Chooses an action by ordinal: 0 returns report data from the fragment's navigation arguments, 1
 * returns the fragment's view-model factory, and any other value sets a boolean state to false.
 */
package unnamed

import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment

class FragmentValueSupplier4(private val receiver: Any, private val ordinal: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (ordinal) {
            0 -> {
                (receiver as LXPReportFragment).navArgs.value.reportData
            }

            1 -> {
                val fragment = receiver as ObserveePersonListFragment
                fragment.viewModelFactory
            }

            else -> {
                (receiver as MutableState3<Boolean>).value = false
                // Returning Unit gives this branch a value too.
                Unit
            }
        }
    }
}
