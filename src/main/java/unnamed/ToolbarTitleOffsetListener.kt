/*
 * Builds a Runnable that updates the session details toolbar for an app bar offset:
 * swipe-to-refresh works only at offset zero, and the title shows once the scroll passes a
 * resource threshold.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

fun toolbarTitleOffset(binding: SessionDetailsBinding, offset: Int, context: Context, appbar: AppBarLayout, title: String) = Runnable {
	binding.swipeRefreshLayout.isEnabled = offset == 0
	val showTitleThreshold = context.resources.getInteger(R.integer.appBar_scroll_offset)
	// E.g. with a threshold of 40, offset -30 clears the title and -50 shows it as a header.
	if (abs(offset) <= showTitleThreshold)
	{
		binding.toolbar.title = ""
	}
	else if (abs(offset) >= appbar.totalScrollRange)
	{
		binding.toolbar.title = title
		binding.toolbar.markToolbarTextAsHeader()
	}
	else
	{
		binding.toolbar.title = title
		binding.toolbar.markToolbarTextAsHeader()
	}
}
