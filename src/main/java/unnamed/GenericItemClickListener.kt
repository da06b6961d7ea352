package unnamed

import android.view.View

/**
 * A tap on the row bound at [position] of a [GenericListAdapter].
 */
class GenericItemClickListener(
    private val adapter: GenericListAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.callback.onItemSelected(position)
    }
}
