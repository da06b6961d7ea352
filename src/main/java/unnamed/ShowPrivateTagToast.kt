/*
 * Shows a snackbar with the private-tag string, passing the fragment binding's root view for both
 * view arguments.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class ShowPrivateTagToast(
    private val fragment: UnifiedCurriculumDetailFragment
) {
    fun execute() {
        showSnackbar(
            fragment.binding.root,
            fragment.binding.root,
            fragment.getString(R.string.private_tag_toast))
    }
}
