/*
 * Sends a description back by setting a toParentFragment fragment result, holding the text under
 * fullDescription, on the host activity's fragment manager.
 */
package unnamed

import com.zalnovik.learning.details.modernUI.ImageFragmentModern

class DescriptionResultListener(
    @JvmField val fragment: ImageFragmentModern,
) : Function1<String, Unit> {
    override fun invoke(description: String) {
        val activity = fragment.requireActivity()
        activity.getSupportFragmentManager().setFragmentResult(
            "toParentFragment",
            BundleBuilder.createBundle("fullDescription" to description),
        )
    }
}
