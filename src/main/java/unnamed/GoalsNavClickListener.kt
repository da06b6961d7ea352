package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.home.HomeFragment

/**
 * Click listener that opens the goals destination when [fragment] allows it.
 */
class GoalsNavClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Navigates only when the network check passes and goals is non-null; v must not be null.
        if (fragment.checkNetworkOrToast() && fragment.homeViewModel().goals != null) {
            Navigations.findController(v!!).navigate(R.id.navGoals, null, null)
        }
    }
}
