/*
 * Runs as a Runnable to set the toolbar title for a collapsing app bar's vertical offset. It also
 * enables pull-to-refresh only when the offset is exactly 0, which means fully expanded.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ToolbarTitleUpdater(
    private val binding: DetailsBinding,
    private val verticalOffset: Int,
    private val context: Context,
    private val appBar: AppBarLayout,
    private val title: String
) : Runnable {
    override fun run() {
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        val appBar_scroll_offset = context.resources.getInteger(R.integer.appBar_scroll_offset)
        with(binding.toolbar) {
            when {
                // The title is hidden while the bar is within the configured threshold of full
                // expansion. For example, with a threshold of 50 and an offset of -30, abs gives
                // 30, which is at most 50, so the title is empty.
                abs(verticalOffset) <= appBar_scroll_offset -> {
                    title = ""
                }
                // Every offset past the threshold shows the title and marks it as a header,
                // whether the bar is fully collapsed or only partly collapsed.
                abs(verticalOffset) >= appBar.totalScrollRange -> {
                    title = this@ToolbarTitleUpdater.title
                    ToolbarHeaderUtil.markToolbarTextAsHeader(this)
                }
                else -> {
                    title = this@ToolbarTitleUpdater.title
                    ToolbarHeaderUtil.markToolbarTextAsHeader(this)
                }
            }
        }
    }
}
