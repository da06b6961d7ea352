package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.home.HomeFragment

/**
 * A tap on the home's notification badge (the item's action view) opens the notification center,
 * as the menu item itself does.
 */
class NotificationClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigate(R.id.navNotificationCenterList, null, null)
    }
}
