package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.goals.SelectionModel
import com.google.android.material.radiobutton.MaterialRadioButton

class SingleSelectionAdapter(
	val callback: GoalSelectionCallback,
	val items: List<SelectionModel.Item>,
	val tintColor: Int, // Color to tint the RadioButton
	val startSelectionAt:String?
) :
	RecyclerView.Adapter<SingleSelectionAdapter.SelectionViewHolder>() {

	/**
	 * -1 means no row is selected, so every radio button starts unchecked until a match or a click
	 * sets it.
	 */
	var selectedPosition = -1
	/**
	 * Cleared after the first preselection, so rebinding that row later cannot override a choice
	 * the user has since made.
	 */
	var firstBind:Boolean = true
	/**
	 * Inflates the item layout and wraps it in a view holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
			: SelectionViewHolder {
		val binding = ItemSingleSelectionBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return SelectionViewHolder(binding)
	}

	/**
	 * Returns the total number of items in the data set held by the adapter.
	 */
	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Called by RecyclerView to display the data at the specified position.
	 */
	override fun onBindViewHolder(
		holder: SelectionViewHolder, position: Int
	) {
		// Reads through bindingAdapterPosition rather than the position argument, so the title and
		// the checked state come from the same index.
		val item = items[holder.bindingAdapterPosition]
		holder.radioButton.text = item.title
		// Preselect the item matching startSelectionAt, only on the first match
		if (startSelectionAt != null && items[holder.bindingAdapterPosition].title == startSelectionAt && firstBind) {
			selectedPosition = holder.bindingAdapterPosition
			firstBind = false
		}
		// Set on every bind because holders are recycled. Otherwise a reused view could keep an
		// old checked state.
		holder.radioButton.isChecked = selectedPosition == holder.bindingAdapterPosition

		// Set a click listener for the radio button
		holder.radioButton.setOnClickListener {
			// The tapped row becomes the only checked one, and the callback gets its item.
			val previous = selectedPosition
			selectedPosition = holder.bindingAdapterPosition
			notifyItemChanged(previous)
			notifyItemChanged(selectedPosition)
			callback(items[selectedPosition])
		}

		// Checked buttons use tintColor and unchecked ones gray. Android picks the first matching
		// state set, so the checked entry must stay first.
		val colorStateList = ColorStateList(
			arrayOf(
				intArrayOf(android.R.attr.state_checked), // Checked state
				intArrayOf(-android.R.attr.state_checked) // Unchecked state
			),
			intArrayOf(
				tintColor, // Color for checked state
				Color.GRAY // Color for unchecked state
			)
		)
		holder.radioButton.buttonTintList = colorStateList
	}

	/**
	 * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
	 */
	class SelectionViewHolder(binding: ItemSingleSelectionBinding) :
		RecyclerView.ViewHolder(binding.root) {
		val radioButton: MaterialRadioButton = binding.radioButton
	}
}
