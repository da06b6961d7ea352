package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * Binding of fragment_observation_attachments.xml (an observation's attachments tab). Written from its caller
 * (ObservationAttachmentsFragment); the first commit's LayoutViews (root, list, footer) is another version's.
 */
class ObservationAttachmentsBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val attachmentsList: RecyclerView = root.findViewById(R.id.attachmentsList)

    @JvmField
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    @JvmField
    val addAttachment: Button = root.findViewById(R.id.addAttachment)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ObservationAttachmentsBinding(inflater.inflate(R.layout.fragment_observation_attachments, parent, attachToParent))
    }
}
