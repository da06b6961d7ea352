package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R

/**
 * Binding of fragment_attach_competency.xml, the note's competency pickers (SelectCompetencyListFragment,
 * AttachCompetencyFragment, ManageCompetencyNoteFragment): the count picked (label), the list, the progress and
 * the confirm button. Written from its callers; the first commit's generated form is PickerViewHolder (over the
 * obfuscated data-binding base).
 */
class FragmentAttachCompetencyBinding private constructor(private val root: View) : ViewBinding {
    val guidelineLeft: Guideline = root.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = root.findViewById(R.id.guidelineRight)
    val titleView: TextView = root.findViewById(R.id.titleView)
    val recycler: RecyclerView = root.findViewById(R.id.recycler)
    val buttonConfirmAttachCompetency: MaterialButton = root.findViewById(R.id.buttonConfirmAttachCompetency)
    val button: MaterialButton get() = buttonConfirmAttachCompetency
    val contentBinding = Content(root.findViewById(R.id.progressBar))

    /** The count of competencies picked, shown above the list. */
    var label: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    fun setItemCount(text: String?) {
        label = text
    }

    override fun getRoot(): View = root

    class Content(val progressBar: ProgressBar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAttachCompetencyBinding(inflater.inflate(R.layout.fragment_attach_competency, parent, attachToParent))
    }
}
