package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items of a [BindingListAdapter] are the same item, and show the same, when they are equal.
 */
class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
