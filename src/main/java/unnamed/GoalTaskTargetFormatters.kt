package unnamed

import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R

/** The screen's size in pixels. */
fun Context.screenDimensions(): Size = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

fun Context.string(id: Int): String = getString(id)

/** On a tablet's large layout a goal's tabs list all their rows. */
val Fragment.isTablet: Boolean
    get() = resources.getBoolean(R.bool.isTablet)

/** The details shown in a tablet's wide layout (sw600dp and landscape): no row limit. */
val Fragment.tabletMode: Boolean
    get() = isTablet && resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

/** The spacing between a goal's task and target rows on a tablet. */
class SimpleDecorationFormatter : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.spacing_financial_expense_amount_large) / 8
    }
}

/** The spacing between a goal's task and target rows in the details' overview (phones). */
class GoalOverviewTaskTargetFormatter : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.spacing_financial_expense_amount_large) / 16
    }
}
