/*
 * Factory function that builds a ScopedCallHolder for a given coroutine scope, pairing that scope
 * with the view and the view's text input service.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.coroutines.CoroutineScope

internal class TextInputSessionFactory(
    val view: AndroidComposeView,
) : (CoroutineScope) -> ScopedCallHolder {
    override fun invoke(scope: CoroutineScope): ScopedCallHolder =
        ScopedCallHolder(view, view.textInputService, scope)
}
