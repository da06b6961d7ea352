/*
 * Binds one observation attachment row: its name, owner, upload progress, sync state icons and
 * delete button are looked up by id from the inflated root at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of item_observation_attachment.xml (an attachment's row). Written from its caller (ObservationAttachmentsAdapter). */
class ItemBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val fileName: TextView = root.findViewById(R.id.fileName)

    @JvmField
    val attachmentOwnerName: TextView = root.findViewById(R.id.attachmentOwnerName)

    @JvmField
    val uploadProgress: ProgressBar = root.findViewById(R.id.uploadProgress)

    @JvmField
    val syncPending: ImageView = root.findViewById(R.id.syncPending)

    @JvmField
    val syncFailed: ImageView = root.findViewById(R.id.syncFailed)

    @JvmField
    val delete: ImageView = root.findViewById(R.id.delete)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBinding(inflater.inflate(R.layout.item_observation_attachment, parent, attachToParent))
    }
}
