/*
 * Sets the enabled state of the fragment's secondary and action buttons together to the Boolean
 * passed in; the fragment's binding must be non-null when this runs.
 */
package unnamed

import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment

class CheckInDetailToggleListener(val checkInDetailFragment: CheckInDetailFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        checkInDetailFragment.binding!!.secondaryButton.isEnabled = p1
        checkInDetailFragment.binding!!.actionButton.isEnabled = p1
    }
}
