/*
 * Shows a fixed list of templates as radio rows and keeps the single choice in selectedPosition.
 * Each bind sets a row's text, check state and tint from that field. It also installs click
 * handlers that read the row's current adapter position, update the field, mark every row for
 * rebinding and only then call the caller's callback.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

/**
 * The templates of the create check-in wizard's step 2, as a single choice: tapping a row selects it
 * ([onSelect] with the template and its position), tapping the selected row again clears the choice
 * ([onDeselect]). The info button opens the template's details sheet. [tintColor] colours the checked radio.
 */
class CheckInsTemplateAdapter(
    private val templates: List<CheckInsTemplateModel>,
    private val tintColor: Int,
    private val onSelect: (CheckInsTemplateModel, Int) -> Unit,
    private val onDeselect: () -> Unit,
) : RecyclerView.Adapter<CheckInsTemplateAdapter.TemplateViewHolder>() {

    /**
     * Index of the checked template, or -1 when none is checked. With row 1 checked, tapping row 1
     * sets -1 and calls onDeselect; tapping row 2 sets 2 and calls onSelect(templates[2], 2).
     */
    var selectedPosition = -1

    class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        val title: AppCompatTextView = view.findViewById(R.id.textViewTitle)
        val description: AppCompatTextView = view.findViewById(R.id.textViewDescription)
        val info: AppCompatImageView = view.findViewById(R.id.imageViewInfo)
    }

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
        TemplateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.checkin_template_row, parent, false))

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templates[position]
        holder.title.text = template.title
        holder.description.text = template.description
        holder.description.visibility = if (template.description.isNullOrBlank()) View.GONE else View.VISIBLE
        // Each row takes its check from selectedPosition, which is why a click rebinds every row:
        // the old row unchecks and the new one checks.
        holder.radioButton.isChecked = selectedPosition == position
        holder.radioButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(tintColor, Color.GRAY)
        )
        holder.itemView.setOnClickListener {
            // Read at click time rather than captured from position, since a row bound earlier may
            // have moved; NO_POSITION during a pending layout change makes the tap do nothing.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectedPosition == current) {
                selectedPosition = -1
                notifyDataSetChanged()
                onDeselect()
            } else {
                selectedPosition = current
                notifyDataSetChanged()
                onSelect(templates[current], current)
            }
        }
        // A tap on the radio itself goes through the row's handler, so both follow the same
        // toggle, and the rebind then sets the radio back to match selectedPosition.
        holder.radioButton.setOnClickListener { holder.itemView.performClick() }
        holder.info.setOnClickListener { view ->
            view.findNavController().navigate(R.id.templateDetailBottomSheetDialogFragment, bundleOf("template" to template))
        }
    }
}
