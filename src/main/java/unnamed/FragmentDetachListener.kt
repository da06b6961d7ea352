package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
 * Stops tracking a child fragment by its tag; if the tag was pending,
 * the tracker's observer is registered on the child's lifecycle.
 */
class FragmentDetachListener(
    val tracker: FragmentTracker
) : FragmentTransactionCallback {

    override fun onFragmentTransaction(
        manager: FragmentManager,
        childFragment: Fragment
    ) {
        // Removing the tag first means a repeated transaction for it will not register again.
        if (tracker.childTags.remove(childFragment.tag)) {
            childFragment.lifecycle.a(tracker.observer)
        }
        // The fragment entry is cleared whether or not the tag was pending.
        tracker.childFragments.remove(childFragment.tag)
    }
}
