/*
 * Shows paged ILT session parts as rows of a single view type. Each row is inflated from
 * IltSessionPartRowBinding, wrapped in a UserItemViewHolder and filled by bind with the event
 * name, locator number, part name, formatted start and end times and location. When a part
 * supports QR codes, its row also shows a theme-tinted arrow and gets a ScanQrClickListener for
 * clicks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.models.getThemeColors

class IltSessionPartAdapter : PagingDataAdapter<IltSessionPartDetails, RecyclerView.ViewHolder>(
    IltSessionPartDiffCallback()
) {

    private val app = LearningApp.component

    override fun getItemViewType(position: Int): Int {
        // Every position reports type 1, so onCreateViewHolder can ignore viewType and always
        // builds the same holder.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val actualPosition = position
        var item: IltSessionPartDetails? = null
        item = getItem(actualPosition)
        val viewHolder = holder as UserItemViewHolder
        // The !! throws if the paging item at this position is null, such as a placeholder that
        // has not loaded yet.
        bind(viewHolder, item!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IltSessionPartRowBinding.inflate(layoutInflater, parent, false)
        return UserItemViewHolder(binding)
    }

    private fun bind(viewHolder: UserItemViewHolder, item: IltSessionPartDetails) {
        val binding = viewHolder.binding
        // An empty event name hides the view. A non-empty name sets the text and shows the
        // view.
        if (item.eventName.isNotEmpty()) {
            binding.eventName.text = item.eventName
            binding.eventName.visibility = View.VISIBLE
        } else {
            binding.eventName.visibility = View.GONE
        }

        // Hide the arrow if it's not a QR code session.
        binding.arrowForward.visibility =
            if (item.isQRCodeSupported) View.VISIBLE else View.GONE

        binding.iltLocatorNumber.text = item.locatorNumber.toString()
        binding.iltPartName.text = item.partName
        // Start and end times share one pattern: year/month/day, a 12-hour hh:mm clock with an
        // AM/PM marker, and a time-zone name.
        binding.iltPartStartDate.text = item.startTimeUTC.convertUtcDateFormat(("yyyy/MM/dd hh:mm a zzz"))
        binding.iltPartEndDate.text = item.endTimeUTC.convertUtcDateFormat("yyyy/MM/dd hh:mm a zzz")
        binding.iltPartLocation.text = item.location

        // Only QR-capable parts get the tinted arrow and a click listener (a row reused from a QR part's drops its
        // listener).
        viewHolder.itemView.setOnClickListener(null)
        if (item.isQRCodeSupported) {
            val itemView = viewHolder.itemView
            // The arrow is tinted only when the holder has a user; with no user, the arrow keeps
            // whatever tint it already had.
            viewHolder.user?.let { user ->
                val themeColors = getThemeColors(user.theme.target, itemView.context)
                binding.arrowForward.setColorFilter(themeColors.first)
            }

            itemView.setOnClickListener(ScanQrClickListener(item, viewHolder))
        }
    }

}
