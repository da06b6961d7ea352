/*
 * Adapts one untyped delegate to two callbacks: enrollment results are forwarded to its
 * EnrollmentHandler.Callback, and a swipe-to-refresh reloads the session list of the
 * InstructorSessionFragment it wraps.
 */
package unnamed

import androidx.core.util.Consumer
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.qrCode.InstructorSessionFragment

/**
 * The delegate must be both an EnrollmentHandler.Callback and an InstructorSessionFragment, or the
 * casts throw ClassCastException.
 */
class InstructorSessionRefreshListener(
    private val delegate: Any
) : SwipeRefreshLayout.OnRefreshListener, Consumer<EnrollmentResult> {
    override fun accept(t: EnrollmentResult) {
        (delegate as EnrollmentHandler.Callback).onEnrollmentResult(t)
    }

    override fun onRefresh() {
        (delegate as InstructorSessionFragment).run {
            // Clear the list before searching again with the current query
            submitSessions(PagingData.empty())
            refreshSessions()
            val sessionViewModel = viewModel
            val query = binding!!.searchBox.text.toString()
            sessionViewModel.setQuery(query)
            // The spinner is hidden right away, not when the reload finishes.
            binding!!.swipeRefresh.isRefreshing = false
        }
    }
}
