/*
 * Shows competencies as checkbox rows in a RecyclerView, diffing list updates with
 * CompetencyIdDiffCallback. Each bind sets the row title and checkbox tint. It restores the
 * checked state from isCompetencyLinkedToObservationNote. Both the checkbox and the whole row are
 * then wired to the callback, passing the bound position, binding and competency.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.Competency

class CompetencyAdapter(
    private val callback: (Competency, Boolean, Int) -> Unit,
    private val themeColors: Pair<Int, Int>
) : ListAdapter<Competency, RecyclerView.ViewHolder>(CompetencyIdDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val competency = getItem(position)
        // Every row is an CompetencyRowViewHolder, since onCreateViewHolder creates only that type.
        val viewHolder = holder as CompetencyRowViewHolder
        val binding = viewHolder.binding

        // Colors for checkbox tint
        val primaryColor = themeColors.first
        // Checked and unchecked states both map to the primary color, so the tint stays the same
        // whatever the box state; themeColors.second is not read here.
        val colors = intArrayOf(primaryColor, primaryColor)
        val checkedStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colorStateList = ColorStateList(checkedStates, colors)

        binding.competencyCheckBox.apply {
            text = competency.title
            buttonTintList = colorStateList
            // The old listener is removed before isChecked is set, so restoring state on a
            // recycled row does not fire the listener left over from the competency the row showed
            // before.
            setOnCheckedChangeListener(null)
            isChecked = competency.isCompetencyLinkedToObservationNote
            // The listener is attached only after isChecked is set, so only later user changes
            // reach the callback; the position passed is the one captured at bind time.
            setOnCheckedChangeListener(CheckedChangeListener(position, binding, competency, callback))
        }

        // Row click listener
        binding.root.setOnClickListener(CompetencyCheckClickListener(position, binding, competency, callback))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CompetencyRowBinding.inflate(inflater, parent, false)
        return CompetencyRowViewHolder(binding)
    }
}
