/*
 * Compares check-in user models for DiffUtil: items count as the same when the whole models are
 * equal, and contents match when their ids match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class CheckInsUserDiffCallback : DiffUtil.ItemCallback<CheckInsUserModel>() {
    override fun areItemsTheSame(oldItem: CheckInsUserModel, newItem: CheckInsUserModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CheckInsUserModel, newItem: CheckInsUserModel): Boolean {
        return (oldItem.id == newItem.id)
    }
}
