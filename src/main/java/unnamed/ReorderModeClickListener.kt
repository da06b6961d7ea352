/*
 * Click handler that switches the topics screen into reorder mode, replacing the normal list and
 * bottom controls with the item-touch list and a save button.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import unnamed.FragmentUtils.checkNetworkOrToast

class ReorderModeClickListener(
    private val settingsFragment: ManageTopicsFragment
) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        val fragment = settingsFragment
        // The views are swapped only when checkNetworkOrToast returns true; otherwise the layout
        // stays as it is.
        if (fragment.checkNetworkOrToast()) {
            val binding = fragment.binding
            binding.recyclerView.hide()
            binding.buttonReorderTopic.hide()
            binding.layoutBottom.hide()
            binding.buttonSaveChanges.show()
            binding.recyclerViewWithItemTouchListener.show()
        }
    }
}
