package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.goals.GenericChooserBean

/**
 * Rows of a chooser are the same row when they carry the same text.
 */
class GenericChooserDiffCallback : DiffUtil.ItemCallback<GenericChooserBean.GenericList>() {
    override fun areItemsTheSame(oldItem: GenericChooserBean.GenericList, newItem: GenericChooserBean.GenericList): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: GenericChooserBean.GenericList, newItem: GenericChooserBean.GenericList): Boolean =
        oldItem == newItem
}
