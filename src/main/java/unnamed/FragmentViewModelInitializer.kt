/*
 * Produces one object for a fragment, with variant choosing both the object and the fragment type
 * cast to. A mismatched pair fails with a ClassCastException. Variant 0 and the default obtain
 * view models through ViewModelProvider, 1 returns the fragment's factory and 2 builds a
 * notification adapter.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment
import com.zalnovik.learning.notificationCenter.NotificationListFragment

class FragmentViewModelInitializer(
    val fragment: Fragment,
    val variant: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                with(fragment as CheckInDetailFragment) {
                    // Scoped to the fragment's own store, so this view model lives only as long as
                    // the fragment.
                    ViewModelProvider.create(
                        store = viewModelStore,
                        factory = viewModelFactory,
                        extras = defaultViewModelCreationExtras
                    )[CheckInDetailViewModel::class]
                }
            }

            1 -> {
                (fragment as LXPFeedViewAllFragment).viewModelFactory
            }

            2 -> {
                NotificationAdapter(
                    NotificationActionCallback(fragment as NotificationListFragment)
                )
            }

            else -> {
                with(fragment as SmartCardNavigationFragment) {
                    with(requireActivity()) {
                        // Scoped to the hosting activity, so fragments of that activity share one
                        // instance. requireActivity throws if the fragment is detached.
                        ViewModelProvider.create(
                            owner = this,
                            factory = viewModelFactory
                        ).get(MainActivityViewModel::class)
                    }
                }
            }
        }
    }
}
