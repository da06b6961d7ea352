/*
 * Returns the wrapped fragment's parent on each call; requireParentFragment throws
 * IllegalStateException when there is none.
 */
package unnamed

import androidx.fragment.app.Fragment

class ParentFragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment();
    }
}
