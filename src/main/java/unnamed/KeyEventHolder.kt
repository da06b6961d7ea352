/*
 * Wraps an Android KeyEvent as an inline value class whose toString shows the wrapped event.
 */
package unnamed

import android.view.KeyEvent

@JvmInline
value class KeyEventHolder(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
