/*
 * Runnable that, when run, updates the transition epicenter from epicenterRect and view.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class EpicenterRunnable(
	val impl: TransitionImpl,
	val view: View,
	val epicenterRect: Rect
) : Runnable {

	override fun run() {
		TransitionImpl.updateEpicenter(epicenterRect, view)
	}
}
