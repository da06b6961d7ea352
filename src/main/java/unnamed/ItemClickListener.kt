/*
 * Click handler that passes the item at its fixed position to the adapter's download handler, if
 * one is set.
 */
package unnamed

import android.view.View

class ItemClickListener(
    val adapter: ObservationAttachmentsAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.attachmentDownloadHandler?.invoke(adapter.getItem(position))
    }
}
