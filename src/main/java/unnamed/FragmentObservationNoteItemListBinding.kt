/*
 * Holds the notes tab's views. Each is looked up by id in root once, when inflate builds the
 * binding, so later reads always return the same view objects without searching again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R

/**
 * Binding of fragment_observation_note_item_list.xml (the notes tab): the competency filter, the notes, their
 * empty state, the refresh's progress and Add note. Written from its callers (ObservationNoteListFragment and its
 * collectors).
 */
class FragmentObservationNoteItemListBinding private constructor(private val root: View) : ViewBinding {
    val textViewFilterCompetencies: TextView = root.findViewById(R.id.textViewFilterCompetencies)
    val imageViewFilter: ImageView = root.findViewById(R.id.imageViewFilter)
    val statusView: ProgressBar = root.findViewById(R.id.statusView)
    val linearLayoutCompatEmpty: LinearLayout = root.findViewById(R.id.linearLayoutCompatEmpty)
    val textViewEmptyTitle: TextView = root.findViewById(R.id.textViewEmptyTitle)
    val textViewEmptyDescription: TextView = root.findViewById(R.id.textViewEmptyDescription)
    val itemsRecyclerView: RecyclerView = root.findViewById(R.id.itemsRecyclerView)
    val buttonAddNote: MaterialButton = root.findViewById(R.id.buttonAddNote)

    /**
     * Returns the view the lookups ran on. With attachToParent true that is parent itself, because
     * the inflater returns parent rather than the inflated layout.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentObservationNoteItemListBinding(inflater.inflate(R.layout.fragment_observation_note_item_list, parent, attachToParent))
    }
}
