/*
 * Updates the history screen from one UI state. It shows a spinner while loading with no rows, the
 * list when results exist, and otherwise an empty-state message chosen by connectivity.
 */
package unnamed

import androidx.core.view.isVisible

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationHistory.ObservationHistoryFragment

internal class ObservationHistoryUiStateRenderer(
    private val fragment: ObservationHistoryFragment
) {
    fun render(uiState: ObservationHistoryUiState) {
        // (the fragment binds it as holder)
        val holder = fragment.holder!!
        val adapter = fragment.adapterLazy.value

        // Hide the empty view first, so a stale message never shows next to the spinner or the
        // list.
        holder.emptyView.isVisible = false
        // The spinner shows only while loading with an empty adapter. A reload over existing rows
        // keeps the rows and shows no spinner.
        holder.indeterminateProgressBar.visibility =
            if (uiState.observationHistoryFetchStatus is ApiLoadResult.Loading &&
                adapter.currentList.isEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // While loading, stop here and leave the current rows as they are.
        if (uiState.observationHistoryFetchStatus is ApiLoadResult.Loading) {
            return
        }

        val list = uiState.observationHistoryList
        if (!list.isNullOrEmpty()) {
            holder.emptyView.isVisible = false
            adapter.submitList(list)
            return
        }

        // Online, the empty view uses the history icon and the empty-history text. Offline, it
        // uses the offline icon and text.
        val connected = fragment.viewModelLazy.value.connectivity.isConnected()
        if (connected) {
            // If the fragment is detached, context is null and the icon is skipped, but the text
            // is still set.
            fragment.context?.let {
                holder.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    it.getDrawable(R.drawable.ic_history),
                    null,
                    null
                )
            }
            holder.emptyView.text = TextFormatUtils.buildDefaultTitledMessage(
                fragment.getString(R.string.observation_history_empty_title),
                fragment.getString(R.string.observation_history_empty_message)
            )
        } else {
            fragment.context?.let {
                holder.emptyView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    it.getDrawable(R.drawable.offline),
                    null,
                    null
                )
            }
            holder.emptyView.text = TextFormatUtils.buildDefaultTitledMessage(
                fragment.getString(R.string.res_offline_title),
                fragment.getString(R.string.res_offline_desc)
            )
        }

        holder.emptyView.isVisible = true
    }
}
