/*
 * Renders a list of IltPart items as card rows showing title, date range and location with an ILT
 * or VILT icon, and reports card taps through the callback with the part and its position.
 * onCreateViewHolder inflates the ilt_part_row binding and sets its accent color from
 * themeColors.first; onBindViewHolder then fills that row from getItem. Diffing comes from
 * IltPartDiffCallback through ListAdapter, so rows change when a new list is submitted.
 */
package unnamed

import timber.log.Timber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.ilt.IltPart
import com.zalnovik.learning.models.ilt.SessionDetail

class IltPartAdapter(
    private val callback: PartDetailsClickHandler,
    private val themeColors: Pair<Int, Int>,
    private val sessionDetail: SessionDetail?
) : ListAdapter<IltPart, RecyclerView.ViewHolder>(IltPartDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val partDetail = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns a PartViewHolder.
        val bindingHolder = holder as PartViewHolder
        val callback = callback
        Timber.v("bind view itemURL " + partDetail.title + "----------")

        val itemBinding = bindingHolder.itemBinding

        itemBinding.title.setText(partDetail.title)
        // The location text view also carries the ILT / VILT icon
        itemBinding.location.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if ((sessionDetail != null) && sessionDetail.isVilt) R.drawable.ic_small_vilt else R.drawable.ic_small_ilt,
            0, 0, 0
        )
        // A null start/end string is replaced by the "not available" resource text, so the date
        // view is never left empty.
        val dateString = partDetail.startEndLocalFullString.let {
            it ?: itemBinding.root.context.getString(R.string.res_not_available_pascal_case)
        }
        itemBinding.date.setText(dateString)
        // Both null and empty location strings get the same "not available" fallback as the date.
        if (partDetail.locationString.isNullOrEmpty()) {
            itemBinding.location.setText(itemBinding.root.context.getString(R.string.res_not_available_pascal_case))
        } else {
            itemBinding.location.setText(partDetail.locationString)
        }

        itemBinding.partCardContainer.setOnClickListener {
            // The position passed is the one captured when this row was bound.
            callback(partDetail, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: IltPartRowBinding =
            DataBindingUtil.inflate(inflater, R.layout.ilt_part_row, parent, false)

        // Only the accent color is set here, once per inflated row, so it stays the same when the
        // row is rebound.
        binding.setUserAccentColor(themeColors.first)
        return PartViewHolder(binding)
    }

    /** A part's row (ilt_part_row). */
    class PartViewHolder(val itemBinding: IltPartRowBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
