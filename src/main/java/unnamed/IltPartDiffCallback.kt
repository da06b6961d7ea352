package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.ilt.IltPart

class IltPartDiffCallback : DiffUtil.ItemCallback<IltPart>() {

    /**
     * Identity and contents both use equals, so an edited part counts as a different item. A
     * part list holds only IltPart rows.
     */
    override fun areItemsTheSame(oldItem: IltPart, newItem: IltPart): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: IltPart, newItem: IltPart): Boolean {
        return oldItem == newItem
    }

}
