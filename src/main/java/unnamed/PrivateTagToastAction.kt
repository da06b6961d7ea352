/*
 * Shows a snackbar with the private-tag message, passing the fragment's root view as both of its
 * first two arguments.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

internal class PrivateTagToastAction(private val fragment: UnifiedLoDetailFragment) {
    operator fun invoke() {
        showSnackbar(
            fragment.rootView,
            fragment.rootView,
            fragment.getString(R.string.private_tag_toast))
    }
}
