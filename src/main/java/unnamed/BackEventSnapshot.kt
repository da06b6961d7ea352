/*
 * Holds the four values read from a framework BackEvent through BackEventReader. Each value is
 * read once, in the constructor, into a read-only property, and toString prints all four.
 */
package unnamed

import android.window.BackEvent

class BackEventSnapshot {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    override fun toString(): String {
        return "BackEventCompat{" +
                "touchX=" +
                touchX +
                ", touchY=" +
                touchY +
                ", progress=" +
                progress +
                ", swipeEdge=" +
                swipeEdge +
                '}'
    }

    /**
     * Provides a snapshot of the properties from the [BackEvent][android.window.BackEvent]
     * framework class.
     *
     * @param backEvent An instance of [android.window.BackEvent]
     */
    constructor(backEvent: BackEvent) {
        // The values are copied as primitives, so later changes to backEvent do not reach this
        // snapshot.
        touchX = BackEventReader.getTouchX(backEvent)
        touchY = BackEventReader.getTouchY(backEvent)
        progress = BackEventReader.getProgress(backEvent)
        swipeEdge = BackEventReader.getSwipeEdge(backEvent)
    }
}
