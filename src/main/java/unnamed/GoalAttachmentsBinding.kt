/*
 * Holds the views of a goal's attachments tab, each looked up by id once when inflate calls the
 * private constructor. Each property is non-null, so a layout that lacks any of these ids throws
 * while the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalnovik.learning.R

/** Binding of fragment_goal_attachments_list.xml, a goal's attachments tab (GoalAttachmentsFragment). Written from its callers. */
class GoalAttachmentsBinding private constructor(private val rootView: View) : ViewBinding {
    val attachmentsRecyclerView: RecyclerView = rootView.findViewById(R.id.attachmentsRecyclerView)
    val progressIndicator: LinearProgressIndicator = rootView.findViewById(R.id.progressIndicator)
    /**
     * This is an alias, not a separate view: it returns the same progress indicator, typed as a
     * plain View.
     */
    val progressView: View get() = progressIndicator
    val buttonUploadAttachment: MaterialButton = rootView.findViewById(R.id.buttonUploadAttachment)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoalAttachmentsBinding =
            GoalAttachmentsBinding(inflater.inflate(R.layout.fragment_goal_attachments_list, parent, attachToParent))
    }
}
