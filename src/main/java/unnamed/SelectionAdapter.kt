/*
 * Binds SelectionModel items to tinted checkboxes in a RecyclerView. A box is checked when its
 * title is in selectedItems, and each click reports the item and the box's new state to the
 * callback. onCreateViewHolder inflates the checkbox layout, and onBindViewHolder sets the text,
 * checked state, click listener and tint on every bind.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel
import com.google.android.material.checkbox.MaterialCheckBox

class SelectionAdapter(
    val callback: SelectionItemChangeListener,
    val items: List<SelectionModel.Item>,
    val tintColor: Int,
    val selectedItems: MutableSet<String>
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: SelectionViewHolder, position: Int) {

        // Uses the holder's adapter position rather than the position parameter to pick the item.
        val itemPosition = viewHolder.bindingAdapterPosition
        val attribute = items[itemPosition]
        viewHolder.checkBox.text = attribute.title
        // Matching is by title, so items that share a title are checked and unchecked together.
        viewHolder.checkBox.isChecked = selectedItems.contains(attribute.title)
        // CompoundButton toggles before it calls the click listener, so isChecked here is the
        // state after the click.
        viewHolder.checkBox.setOnClickListener {
            callback.invoke( attribute,  viewHolder.checkBox.isChecked )
        }
        // Checked boxes use the tint color, unchecked ones gray
        val  buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(tintColor, -7829368))

        viewHolder.checkBox.buttonTintList = buttonTintList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): SelectionViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because RecyclerView adds the item view itself.
        val rootView: View? = layoutInflater.inflate(
            R.layout.item_multiple_selection, viewGroup, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The layout root must be the MaterialCheckBox itself, or this cast throws.
        val checkBox = rootView as MaterialCheckBox
        val binding = ItemMultipleSelectionBinding(
            checkBox, checkBox)
        return SelectionViewHolder(binding)
    }

    inner class SelectionViewHolder(binding: ItemMultipleSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkBox: MaterialCheckBox = binding.checkBox
    }
}
