/*
 * RecyclerView adapter that shows one row per success descriptor and fills each row's title and
 * description text. A null list counts as zero rows, so binding only happens for positions inside
 * the list. There is one view holder type, and onBindViewHolder casts the holder back to it to
 * reach the row binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

/** The read-only list of a goal's success descriptors (the details' tab); SuccessDescriptorsAdapter is the editor's. */
class SuccessDescriptorsListAdapter(
    val successDescriptors: List<SuccessDescriptorsModel.SuccessDescriptor>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Keeps the inflated row binding so onBindViewHolder can set texts without looking up views.
   */
  class SuccessDescriptorViewHolder(
      val binding: ItemSuccessDescriptorsListBinding
  ) : RecyclerView.ViewHolder(binding.root)

  public override fun getItemCount(): Int = successDescriptors?.size ?: 0

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater: LayoutInflater = LayoutInflater.from(parent.context)
    // attachToParent is false because the RecyclerView adds the row view itself.
    val binding: ItemSuccessDescriptorsListBinding = ItemSuccessDescriptorsListBinding.inflate(inflater, parent, false)
    return SuccessDescriptorViewHolder(binding)
  }

  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as SuccessDescriptorViewHolder
    // With a null list, the descriptor here and both texts set below are null.
    val successDescriptor: SuccessDescriptorsModel.SuccessDescriptor? = successDescriptors?.get(position)
    val binding: ItemSuccessDescriptorsListBinding = viewHolder.binding
    binding.title.setText(successDescriptor?.title)
    binding.description.setText(successDescriptor?.description)
  }
}
