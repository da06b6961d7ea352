package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R

/**
 * Binding of fragment_add_observation_note.xml (add note): the note's text with its remaining characters, hide
 * from the employee, the competencies (attach / manage, or the one of a competency's page), the attachment and Post.
 * Written from its callers (AddObservationNoteFragment, NoteTextWatcher, AttachmentStateBinder,
 * ObservationNoteProgressObserver).
 */
class FragmentAddNoteBinding private constructor(private val root: View) : ViewBinding {
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val inputField: EditText = root.findViewById(R.id.inputField)
    val subtitleView: TextView = root.findViewById(R.id.subtitleView)
    val buttonAddFile: MaterialButton = root.findViewById(R.id.buttonAddFile)
    val imageViewInfo: ImageView = root.findViewById(R.id.imageViewInfo)
    val infoTextAddFile: TextView = root.findViewById(R.id.infoTextAddFile)
    val captionView: TextView = root.findViewById(R.id.captionView)
    val layoutAttachment: View = root.findViewById(R.id.layoutAttachment)
    // The attachment's delete icon (the fragment handles its tap as imageViewDelete).
    val leadingIcon: ImageView = root.findViewById(R.id.imageViewDelete)
    val trailingIcon: ImageView = root.findViewById(R.id.trailingIcon)
    val titleView: TextView = root.findViewById(R.id.titleView)
    val layoutHideNoteFromEmployee: View = root.findViewById(R.id.layoutHideNoteFromEmployee)
    val secondCheckBox: CheckBox = root.findViewById(R.id.secondCheckBox)
    val view3: View = root.findViewById(R.id.view3)
    val attachCompetencyLayout: View = root.findViewById(R.id.attachCompetencyLayout)
    val buttonAttachCompetency: MaterialButton = root.findViewById(R.id.buttonAttachCompetency)
    val competencyLayout: View = root.findViewById(R.id.competencyLayout)
    val firstCheckBox: CheckBox = root.findViewById(R.id.firstCheckBox)
    val manageCompetencyLayout: View = root.findViewById(R.id.manageCompetencyLayout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val buttonManageCompetency: MaterialButton = root.findViewById(R.id.buttonManageCompetency)
    val buttonPostNote: MaterialButton = root.findViewById(R.id.buttonPostNote)

    override fun getRoot(): View = root

    /** The characters typed, shown against the note's limit under it (as the other version's binding formats it). */
    fun setSelectedPosition(count: Int) {
        subtitleView.text = root.resources.getString(R.string.remaining_char_count_add_note, count)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAddNoteBinding(inflater.inflate(R.layout.fragment_add_observation_note, parent, attachToParent))
    }
}
