package unnamed

import android.view.View

import com.zalnovik.learning.R

// Opens the item's popup menu, or reports that the device is offline
private class OverflowMenuClickListener(
    private val holder: CategoryItemViewHolder,
    private val popup: PopupMenuWrapper,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Connectivity is checked on every click. The menu opens only while online; otherwise a
        // snackbar is anchored to the row.
        if (holder.itemBinding.root.context.isNetworkAvailable()) {
            // Throws IllegalStateException when the popup is not showing and has no anchor
            popup.menuHelper.show()
        } else {
            ViewVisibilityUtils.showSnackbar(R.string.you_re_currently_offline, holder.itemBinding.root)
        }
    }

}
