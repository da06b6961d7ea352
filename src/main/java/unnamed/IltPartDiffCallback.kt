package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.ilt.IltPart

class IltPartDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity and contents both use equals, so an edited part counts as a different item. A
     * non-IltPart throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as IltPart; newItem as IltPart
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as IltPart; newItem as IltPart
        return oldItem == newItem
    }

}
