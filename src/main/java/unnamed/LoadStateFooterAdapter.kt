/*
 * Paging footer that shows a spinner while loading, and an error message with a retry button when
 * loading fails. onCreateViewHolder inflates the footer layout, colors the retry button with the
 * first theme color and gives the retry callback to the holder. onBindViewHolder then sets the
 * message text and each view's visibility from the current LoadState.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnovik.learning.R
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class LoadStateFooterAdapter(val themeColors: Pair<Int, Int>, val retry: () -> Unit) :
    LoadStateAdapter<RetryViewHolder>() {

    override fun onBindViewHolder(holder: RetryViewHolder, loadState: LoadState) {
        if (loadState is LoadState.Error) {
            // A FatalApiException gets the append-error text, and any other error gets the generic
            // data error text.
            holder.binding.errorMsg.text = if (loadState.error is FatalApiException) {
                holder.binding.root.context.getString(R.string.data_append_error)
            } else {
                holder.binding.root.context.getString(R.string.data_error)
            }
        }
        // The spinner shows only while loading, and retry and message only on error.
        holder.binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.binding.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        holder.binding.errorMsg.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RetryViewHolder {
        val binding = DataBindingUtil.inflate<LoadStateFooterBinding>(
            LayoutInflater.from(parent.context), R.layout.observee_person_load_state_footer_view_item, parent, false
        )
        applyButtonColors(
            binding.retryButton,
            themeColors.first, false)
        return RetryViewHolder(binding, retry)
    }

    init {
        // Starts as NotLoading with end of pagination false, so the footer shows no item until
        // paging reports a loading or error state.
        loadState = LoadState.NotLoading(false)
    }
}
