package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.home.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMenuProvider(private val homeFragment: HomeFragment): MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_home, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionLinks -> {
                // Repeated taps are ignored until the flag clears 2000 ms later, so the links menu
                // is navigated to once.
                if (!homeFragment.isLinksMenuOpening) {
                    homeFragment.isLinksMenuOpening = true
                    homeFragment.lifecycleScope.launch {
                        delay(2000)
                        homeFragment.isLinksMenuOpening = false
                    }
                    homeFragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.showLinksMenu)
                    )
                }
            }
            R.id.actionNotificationCenter -> {
                val navController = homeFragment.findNavController()
                navController.navigate(R.id.navNotificationCenterList, null, null)
            }
        }

        // Every item reports handled, including ids neither branch matches.
        return true
    }

    override fun onPrepareMenu(menu: Menu) {
        val linksMenuItem = menu.findItem(R.id.actionLinks)
        // findItem returns null when the inflated menu lacks this item.
        if (linksMenuItem != null) {
            val currentLinks =
                homeFragment.homeViewModel().user.customLinks.orEmpty().toList()
            // With no custom links configured the item stays hidden; otherwise LinksObserver
            // drives it.
            if (currentLinks.isEmpty()) {
                linksMenuItem.isVisible = false
            } else {
                homeFragment.homeViewModel().customLinks.observe(
                    homeFragment.viewLifecycleOwner,
                    LinksObserver(linksMenuItem, homeFragment)
                )
            }
        }

        val notificationCenterMenu: MenuItem =
            menu.findItem(R.id.actionNotificationCenter)

        // The notification count is observed only while the fragment is attached to an activity.
        if (homeFragment.activity != null) {
            homeFragment.notificationViewModel().unreadNotificationCountLiveData.observe(
                homeFragment.viewLifecycleOwner,
                homeFragment.notificationCountObserver
            )
        }

        val txtBadgeCount: TextView =
            notificationCenterMenu.actionView!!
                .findViewById(R.id.txtBadgeCount)
        val activityBadgeResponse =
            homeFragment.homeViewModel().unreadCount
        val unReadCount = activityBadgeResponse?.unReadCount
        if (unReadCount != null) {
            // A count of zero hides the badge entirely.
            txtBadgeCount.visibility =
                if (unReadCount > 0) VISIBLE else GONE
            // Counts are capped for display: 42 shows "42", 150 shows "99+".
            txtBadgeCount.text = if (unReadCount > 99) {
                "99+"
            } else {
                unReadCount.toString()
            }
        } else {
            txtBadgeCount.visibility = GONE
        }

        val frameLayout: FrameLayout =
            notificationCenterMenu.actionView!!
                .findViewById(R.id.rootFrameLayout)

        frameLayout.setOnClickListener(
            NotificationClickListener(
                homeFragment
            )
        )
        // The badge text is prepended to the label, so screen readers announce the count first.
        frameLayout.contentDescription =
            txtBadgeCount.text.toString() +
                    homeFragment.getString(
                        R.string.action_menu_notification_center
                    )

        // Exposes the custom action view to accessibility services as a button.
        notificationCenterMenu.actionView?.let { button ->
            button.setButtonRole()
        }
    }
}
