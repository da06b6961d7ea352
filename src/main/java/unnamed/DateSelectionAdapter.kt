/*
 * Shows date filter options as rows, each with a radio button, a meeting title and a date in the
 * user's format. Rows are compared with DateItemDiffCallback. onCreateViewHolder inflates the row
 * and looks up its three child views by hand. If one is missing, it throws NullPointerException
 * with that view's resource name. onBindViewHolder sets the text, the colours and the checked
 * state, then attaches a click listener built from the adapter and the item.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.DateFilterBean
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton

class DateSelectionAdapter(
    val callback: DateItemSelectedHandler,
    val selectedColor: Int,
    val backgroundColor: Int?,
    val user: User
) : ListAdapter<DateFilterBean.DateItem, DateSelectionAdapter.DateViewHolder>(DateItemDiffCallback()) {


    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val itemData = getItem(position)
        val binding = holder.binding
        binding.nextMeetingButton.text = itemData.meetingTitle
        binding.dateText.text =
            DateUtils.formatDateWithPattern(user.dateFormat, itemData.meetingDate)
        // ColorStateList uses the first state that matches, so the checked state comes first. The
        // minus sign means the state is not set.
        val colorStates = arrayOf(intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        binding.dateText.setTextColor(selectedColor)
        // These colours pair with the states by position: selectedColor when checked, gray
        // otherwise.
        val colors = intArrayOf(this.selectedColor, Color.GRAY)
        val colorStateList = ColorStateList(colorStates, colors)
        binding.nextMeetingButton.buttonTintList = colorStateList
        // A custom-date item always shows as unchecked with no highlight, even when it is marked
        // selected.
        if (itemData.isSelected && !itemData.isCustomDate) {
            val label = binding.parent
            // With a null backgroundColor, the row's current background is left as it is.
            backgroundColor?.let { label.setBackgroundColor(backgroundColor) }
            binding.nextMeetingButton.isChecked = true
        } else {
            val label = binding.parent
            // Holders are reused, so the highlight from an earlier selected item must be cleared
            // here.
            label.background = null
            binding.nextMeetingButton.isChecked = false
        }
        // A new listener is attached on every bind so that it refers to the item now in this
        // position.
        binding.parent.setOnClickListener(DateItemClickListener(this, itemData))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.date_selection_bottomsheet_list_tile, parent, false)
        val date: AppCompatTextView?
        date = ViewBindings.findChildViewById(view, R.id.date)
        if (date == null) {
            val id = R.id.date
            throw NullPointerException("Missing required view with ID: "
                .plus(view.resources.getResourceName(id)))
        } else {
            val nextMeetingButton: MaterialRadioButton?
            nextMeetingButton = ViewBindings.findChildViewById(view, R.id.nextMeetingButton)
            if (nextMeetingButton == null) {
                val id = R.id.nextMeetingButton
                throw NullPointerException("Missing required view with ID: "
                    .plus(view.resources.getResourceName(id)))
            } else {
                val parent: LinearLayout?
                parent = ViewBindings.findChildViewById(view, R.id.parent)
                if (parent == null) {
                    val id = R.id.parent
                    throw NullPointerException("Missing required view with ID: "
                        .plus(view.resources.getResourceName(id)))
                } else {
                    val binding = DateSelectionBinding(
                        view as MaterialCardView, date,
                        nextMeetingButton, parent
                    )
                    return DateViewHolder(binding)
                }
            }
        }
    }

    /**
     * The holder keeps the binding so that binding a row does not repeat the view lookups.
     */
    class DateViewHolder(val binding: DateSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
