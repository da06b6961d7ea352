/*
 * Wraps an inflated fragment_note_detail view and resolves each child once, during construction,
 * with findViewById on the root. Unlike the Java bindings, it has no bind method and no per-ID
 * missing-view message. The private constructor leaves inflate as the only way to create one, and
 * the note row's views are grouped in the nested NoteItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R

/**
 * Binding of fragment_note_detail.xml (a note's details): the note (layout_observation_note_row), its attachment,
 * its linked competencies with attach / manage and Save. Written from its callers (ObservationNoteDetailFragment,
 * AnyItemSelectedListener).
 */
class FragmentNoteDetailBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Property initializers run in declaration order inside the constructor, so every lookup has
     * finished before inflate returns.
     */
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    /**
     * NoteItem is given the row view itself, so its four lookups are limited to that row's subtree
     * rather than the whole screen.
     */
    val layoutNoteItem = NoteItem(root.findViewById(R.id.layoutNoteItem))
    val layoutAttachment: View = root.findViewById(R.id.layoutAttachment)
    val imageViewAttachment: ImageView = root.findViewById(R.id.imageViewAttachment)
    val textViewFileName: TextView = root.findViewById(R.id.textViewFileName)
    val imageViewDelete: ImageView = root.findViewById(R.id.imageViewDelete)
    val attachCompetencyLayout: View = root.findViewById(R.id.attachCompetencyLayout)
    val buttonAttachCompetency: MaterialButton = root.findViewById(R.id.buttonAttachCompetency)
    val manageCompetencyLayout: View = root.findViewById(R.id.manageCompetencyLayout)
    val recyclerViewCompetencies: RecyclerView = root.findViewById(R.id.recyclerViewCompetencies)
    val buttonManageCompetency: MaterialButton = root.findViewById(R.id.buttonManageCompetency)
    val buttonSave: MaterialButton = root.findViewById(R.id.buttonSave)

    /**
     * Returns the inflated view as a plain View, whatever class the layout's root is.
     */
    override fun getRoot(): View = root

    /** The note's row: author, text, date and its (hidden) options icon. */
    class NoteItem(view: View) {
        val textViewAuthor: TextView = view.findViewById(R.id.textViewAuthorName)
        val textViewNote: TextView = view.findViewById(R.id.textViewNote)
        val textViewDate: TextView = view.findViewById(R.id.textViewDate)
        val imageViewMoreOptions: ImageView = view.findViewById(R.id.imageViewMoreOptions)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNoteDetailBinding {
            val view = inflater.inflate(R.layout.fragment_note_detail, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentNoteDetailBinding(view)
        }
    }
}
