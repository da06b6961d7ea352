package unnamed

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.CustomLink

/**
 * Shows the home's links item while the user has custom links, hides it when they have none.
 */
class LinksObserver(private val menuItem: MenuItem, val fragment: HomeFragment) : Observer<List<CustomLink>?> {
    override fun onChanged(value: List<CustomLink>?) {
        menuItem.isVisible = !value.isNullOrEmpty()
    }
}
