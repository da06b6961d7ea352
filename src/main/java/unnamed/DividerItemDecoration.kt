/*
 * Draws a vertical divider drawable along the trailing edge of items in a RecyclerView and
 * reserves room for it on the right of every item. The drawable is read once from the theme in the
 * constructor. When it is absent, getItemOffsets reserves no space and onDraw draws nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    private val tempRect: Rect

    init {
        this.tempRect = Rect()
        // Index 0 of the returned array matches the single attribute in ATTRS, and the array must
        // be recycled once the drawable has been read.
        val typedArrayObtainStyledAttributes = context.obtainStyledAttributes(ATTRS)
        this.divider = typedArrayObtainStyledAttributes.getDrawable(0)
        if (this.divider == null) {
            Logger.Default.verbose(
                "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        typedArrayObtainStyledAttributes.recycle()
    }

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (this.divider == null) {
            rect.set(0, 0, 0, 0)
        } else {
            // Every item gets a right inset equal to the divider's intrinsic width, which the
            // drawing code later fills.
            rect.set(0, 0, this.divider.intrinsicWidth, 0)
        }
    }


     override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (recyclerView.layoutManager != null && this.divider != null) {
            canvas.save()
            val top: Int
            val bottom: Int
            // With clipToPadding the dividers span only the padded area and are clipped to it;
            // otherwise they run the full height of the view.
            if (recyclerView.clipToPadding) {
                top = recyclerView.paddingTop
                bottom = recyclerView.height - recyclerView.paddingBottom
                canvas.clipRect(
                    recyclerView.paddingLeft, top,
                    recyclerView.width - recyclerView.paddingRight,
                    bottom
                )
            } else {
                bottom = recyclerView.height
                top = 0
            }
            var gridsize: Int
            gridsize = recyclerView.childCount

            // In a grid only the first spanCount minus one children get a divider, so three
            // columns draw two dividers. Other layout managers draw one for every attached child
            // but the last.
            if(recyclerView.layoutManager is GridLayoutManager){
                gridsize=(recyclerView.layoutManager as GridLayoutManager).spanCount
            }
            for (i in 0..<(gridsize- 1)) {
                val child: View? = recyclerView.getChildAt(i)
                if (child == null) {
                    // Stops early when fewer children are attached than the loop expects.
                    break
                }
                recyclerView.getDecoratedBoundsWithMargins(child, this.tempRect)
                // The divider ends at the child's trailing edge
                val right = if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    tempRect.left
                } else {
                    // Adding translationX keeps the divider with a child that is moving sideways.
                    tempRect.right + Math.round(child.translationX)
                }

                // For a right edge of 300 and a divider 2 px wide, the bounds run from 298 to 300,
                // inside the inset reserved by getItemOffsets.
                val left = right - divider!!.intrinsicWidth

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
            // Restores the canvas so that the clip does not affect later drawing.
            canvas.restore()
        }
    }

    companion object {
        private val ATTRS = intArrayOf(16843284)
    }
}
