/*
 * Forwards every MotionEvent to a ViewFactoryHolder and returns the holder's handled flag. The
 * seven listed touch actions go through dispatchTouchEvent, and all other actions, such as hover
 * or scroll, go through dispatchGenericMotionEvent.
 */
package unnamed

import android.view.MotionEvent

import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewFactoryTouchHandler(
    val holder: ViewFactoryHolder
) : (MotionEvent) -> Boolean {
    override fun invoke(motionEvent: MotionEvent): Boolean {
        // actionMasked removes the pointer index bits, so a second finger's ACTION_POINTER_DOWN
        // still matches its branch.
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_MOVE -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_UP -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_CANCEL -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            MotionEvent.ACTION_OUTSIDE -> {
                holder.dispatchTouchEvent(motionEvent)
            }
            else -> holder.dispatchGenericMotionEvent(motionEvent)
        }
    }
}
