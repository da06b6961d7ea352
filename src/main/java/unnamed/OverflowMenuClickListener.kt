package unnamed

import android.view.View
import androidx.appcompat.widget.PopupMenu

import com.zalnovik.learning.R

// Opens the item's popup menu, or reports that the device is offline
class OverflowMenuClickListener(
    private val holder: NotificationViewHolder,
    private val popup: PopupMenu,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Connectivity is checked on every click. The menu opens only while online; otherwise a
        // snackbar is anchored to the row.
        if (holder.itemBinding.root.context.isNetworkAvailable()) {
            popup.show()
        } else {
            showSnackbar(R.string.you_re_currently_offline, holder.itemBinding.root)
        }
    }

}
