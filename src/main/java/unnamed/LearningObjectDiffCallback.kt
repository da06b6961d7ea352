/*
 * Lets DiffUtil match items by their training's loId and treat two matched items as unchanged only
 * when the holders are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class LearningObjectDiffCallback : DiffUtil.ItemCallback<TrainingDataHolder>() {

    override fun areItemsTheSame(oldItem: TrainingDataHolder, newItem: TrainingDataHolder): Boolean {
        // Two holders without training both give null, so they count as the same item.
        return oldItem.training?.loId == (newItem.training)?.loId
    }

    override fun areContentsTheSame(oldItem: TrainingDataHolder, newItem: TrainingDataHolder): Boolean {
        return oldItem == newItem
    }
}
