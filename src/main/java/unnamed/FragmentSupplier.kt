/*
 * Lazily supplies a value from a fragment, chosen by kind.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment

class FragmentSupplier(
    private val source: Fragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (source as CompetencyDetailsFragment).viewModelFactory
            }
            else -> {
                (source as SessionListFragment).requireParentFragment()
            }
        }
    }
}
