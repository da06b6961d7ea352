package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The catalog search's paging (a result tab's list, SearchListFragment): when the list's last row comes into sight
 * (a scroll, or a layout that shows it), the search's next page is asked for; the view model asks only once the
 * current page is in and the search finds more.
 */
class BasicPagingListener(private val fragment: SearchListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            fragment.viewModel.loadNextPage()
        }
    }
}
