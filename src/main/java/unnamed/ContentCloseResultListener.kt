/*
 * Fragment-result callback for the home screen. On the content-close key it copies the
 * is_content_closed flag, false when absent, into the view model's isRefreshing value, and it
 * ignores every other key.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.home.HomeFragment

class ContentCloseResultListener(private val fragment: HomeFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (requestKey == "key_content_close_action") {
            fragment.viewModel.isRefreshing.value =
                bundle.getBoolean("is_content_closed", false)
        }
    }
}
