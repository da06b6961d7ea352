/*
 * Footer row for a load state, whose retry button calls the supplied callback on each click.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class RetryViewHolder(val binding: LoadStateFooterBinding, retry: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.retryButton.setOnClickListener { retry() }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
