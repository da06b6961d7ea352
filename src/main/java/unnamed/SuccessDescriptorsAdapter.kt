/*
 * Shows each success descriptor as a row with a title text and a description field. Rows are bound
 * from the list by adapter position. When editable is true, edits are reported through a
 * DescriptionTextWatcher; otherwise the input layout is disabled. Each view holder is built only
 * when all three child views are found, and otherwise creation fails with the missing view's
 * resource name.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SuccessDescriptorsAdapter(
    @JvmField val callback: SuccessDescriptorUpdater,
    @JvmField val successDescriptors: List<SuccessDescriptorsModel.SuccessDescriptor>,
    @JvmField val editable: Boolean,
    @JvmField val htmlTitles: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = successDescriptors.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as DescriptorViewHolder
        // A holder marked non-recyclable is kept out of the shared pool, so a holder that carries
        // a watcher is not rebound to another descriptor.
        vh.setIsRecyclable(false)
        // With HTML titles, the required marker is added to the title. A null title stays null in
        // both branches.
        vh.titleView.text = if (htmlTitles) {
            successDescriptors[vh.adapterPosition].title?.let { it.withRequiredMarker() }
        } else {
            successDescriptors[vh.adapterPosition].title
        }
        val description = successDescriptors[vh.adapterPosition].description
        val descriptionEdit = vh.descriptionEdit
        // The text is set before the watcher is attached, so filling the field on bind does not
        // report an edit.
        descriptionEdit.setText(description)
        if (editable) {
            descriptionEdit.addTextChangedListener(DescriptionTextWatcher(this, vh))
        } else {
            // In read-only mode the description is still shown, but the input layout is disabled.
            vh.titleLayout.isEnabled = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_success_descriptor, parent, false)
        // Holds the id of the view being looked up, for the error message below.
        var missingId = R.id.textInputEditTextTitle
        // Each lookup sets missingId before searching, so the exception names the first view that
        // was not found. For example, if only textViewTitle is absent, the message names
        // textViewTitle.
        val textInputEditTextTitle = ViewBindings.findChildViewById<View>(view, missingId) as TextInputEditText?
        if (textInputEditTextTitle != null) {
            missingId = R.id.textInputLayoutTitle
            val textInputLayoutTitle = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout?
            if (textInputLayoutTitle != null) {
                missingId = R.id.textViewTitle
                val textViewTitle = ViewBindings.findChildViewById<View>(view, missingId) as AppCompatTextView?
                if (textViewTitle != null) {
                    val binding = ItemSuccessDescriptorBinding(
                        view as ConstraintLayout,
                        textInputEditTextTitle,
                        textInputLayoutTitle,
                        textViewTitle,
                    )
                    return DescriptorViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Caches the three bound views so that binding can reach them without looking them up again.
     */
    class DescriptorViewHolder(binding: ItemSuccessDescriptorBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val titleView: AppCompatTextView = binding.textViewTitle

        @JvmField
        val titleLayout: TextInputLayout = binding.textInputLayoutTitle

        @JvmField
        val descriptionEdit: TextInputEditText = binding.textInputEditTextTitle
    }
}
