/*
 * Grows the view's touch area to at least 48dp on each axis and installs it on the parent as a
 * TouchDelegate.
 */
package unnamed

import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

class TouchTargetExpander(private val view: View) : Runnable
{
  override fun run() {
    val rect = Rect()

    view.getHitRect(rect)

    val dp = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, 48f,
      view.context.resources.displayMetrics
    )

    if (dp > rect.bottom - rect.top) {
      // Half the shortfall, rounded down, plus one, is added to each side: at 96px for 48dp, a
      // 40px height grows by 29 each side to 98.
      val i = ((dp - (rect.bottom - rect.top)) / 2).toInt() + 1

      rect.top -= i
      rect.bottom += i
    }

    if (dp > rect.right - rect.left) {
      val i = ((dp - (rect.right - rect.left)) / 2).toInt() + 1

      rect.left -= i
      rect.right += i
    }

    (view.parent as? View)?.touchDelegate = TouchDelegate(rect, view)
  }
}
