/*
 * One function object serves three callbacks picked by kind. Kind 0 sets a channel list query, and
 * kind 1 enables or dims an action view. Any other kind decrements a saved-training counter for
 * the command's training key.
 */
package unnamed

import com.zalnovik.learning.commands.RemoveFromSavedTrainingCommand

class SearchQueryHandler(val source: Any, val kind: Int) : Any(),
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A blank or whitespace-only query becomes the empty string. Any other query is
                // passed on untrimmed, so " a" stays " a".
                val query = (value as String).takeIf {
                    it.trim().length > 0
                }
                if (query != null) {
                    (source as ChannelListViewModel).setQuery(query)
                } else {
                    (source as ChannelListViewModel).setQuery("")
                }
            }
            1 -> {
                var isOpen = value as Boolean
                val holder = source as CompetencyViewHolder
                holder.actionView.setEnabled(isOpen)
                // A disabled view is drawn at half opacity.
                val alpha = if (isOpen) 1.0 else 0.5
                holder.actionView.setAlpha(alpha.toFloat())
            }
            else -> {
                (value as CommandResult)
                (source as RemoveFromSavedTrainingCommand).trainingMetaRepository.decrementCounter(
                    (source as RemoveFromSavedTrainingCommand).training.key
                )
            }
        }
    }
}
