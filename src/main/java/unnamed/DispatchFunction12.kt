/*
 * Applies an incoming value in one of two ways, chosen by kind. Kind 0 writes it as a String into
 * a mutable state. Any other kind casts it to an Int count and pushes it into the pathway
 * fragment's social count.
 */
package unnamed

import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

internal class DispatchFunction12(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as MutableState3<String>).value = value as String
            else -> {
                val count = value as Int
                val fragment = target as LxpPathwayDetailFragment
                SocialActionHelpers.updateSocialCount(
                    fragment, count, fragment.getPathwayDetailViewModel()
                )
            }
        }
    }
}
