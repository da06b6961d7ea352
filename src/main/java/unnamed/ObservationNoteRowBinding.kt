/*
 * Gives a note row's holder typed access to the author, text, date, status icons, upload progress,
 * options and attachment views. Each view is looked up once by id when the binding is made. The
 * constructor is private, so inflate is the only way to create one.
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

/**
 * Binding of layout_observation_note_row.xml (a note of the notes tab). Written from its callers
 * (ObservationNotesAdapter, ObservationNoteViewHolder).
 */
class ObservationNoteRowBinding private constructor(private val root: View) : ViewBinding {
    /**
     * The properties are initialised in declaration order during construction, all from the same
     * root view.
     */
    val textViewAuthorName: TextView = root.findViewById(R.id.textViewAuthorName)
    val textViewNote: TextView = root.findViewById(R.id.textViewNote)
    val textViewDate: TextView = root.findViewById(R.id.textViewDate)
    val imageViewFailedStatus: ImageView = root.findViewById(R.id.imageViewFailedStatus)
    val imageViewSyncStatus: ImageView = root.findViewById(R.id.imageViewSyncStatus)
    val uploadProgress: ProgressBar = root.findViewById(R.id.uploadProgress)
    val imageViewMoreOptions: ImageView = root.findViewById(R.id.imageViewMoreOptions)
    val imageViewAttachment: ImageView = root.findViewById(R.id.imageViewAttachment)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ObservationNoteRowBinding(inflater.inflate(R.layout.layout_observation_note_row, parent, attachToParent))
    }
}
