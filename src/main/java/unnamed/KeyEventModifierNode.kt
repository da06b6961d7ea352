/*
 * Modifier node that wraps each pre-key and key event in a KeyEventHolder and passes it to the
 * matching optional handler. It returns false when that handler is unset.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier

internal class KeyEventModifierNode : Modifier.Node(), KeyEventHandler {
    var preKeyHandler: ((KeyEventHolder) -> Boolean)? = null
    var keyHandler: ((KeyEventHolder) -> Boolean)? = null
    override fun onPreKeyEvent(event: KeyEvent): Boolean = preKeyHandler?.invoke(KeyEventHolder(event)) ?: false
    override fun onKeyEvent(event: KeyEvent): Boolean = keyHandler?.invoke(KeyEventHolder(event)) ?: false
}
