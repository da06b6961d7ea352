package unnamed

import android.view.View

/**
 * The offline state's button of the people I observe list: loads the list again.
 */
class ObserveeAddClickListener(private val adapter: ObserveeAdapter) : View.OnClickListener {
    override fun onClick(view: View?) = adapter.retry()
}
