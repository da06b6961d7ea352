/*
 * Returns the successDescriptorTitle argument, or the success descriptors string when it or the
 * arguments are missing.
 */
package unnamed

import com.zalnovik.learning.R

class SuccessTitleProvider(private val fragment: SuccessDescriptorsFragment) : () -> String {
    override fun invoke(): String {
        return fragment.arguments?.getString("successDescriptorTitle") ?: fragment.getString(R.string.success_descriptors)
    }
}
