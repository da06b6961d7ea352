/*
 * Shows guidance resources in a RecyclerView, one data-bound row per item, and passes a tapped
 * row's resource to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

class GuidanceResourceAdapter(
    val items: List<CheckInsTemplateModel.GuidanceResource>,
    val callback: GuidanceItemClickListener
) : RecyclerView.Adapter<GuidanceResourceAdapter.GuidanceViewHolder>() {

    inner class GuidanceViewHolder(val binding: ItemGuidanceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidanceViewHolder {
        /**
         * The binding result is forced non-null, so a failed inflate throws here.
         */
        val view = DataBindingUtil.inflate<ItemGuidanceBinding>(
            LayoutInflater.from(parent.context), R.layout.item_guidance, parent, false, null
        )!!
        return GuidanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuidanceViewHolder, position: Int) {
        val resource = items[position]
        // Name and extension are joined with no separator, e.g. filename report and fileExtension
        // .pdf show report.pdf.
        holder.binding.tvGuidance.text = "${resource.filename}${resource.fileExtension}"
        // The listener is replaced on every bind, so a recycled holder reports its current item.
        holder.binding.root.setOnClickListener { callback(resource) }
    }

    override fun getItemCount() = items.size
}
