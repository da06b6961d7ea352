/*
 * Returns a PointerEventHandler read from composer.f(), or a new one passed to composer.C when
 * that call gives y00.a.a. It then points the handler at the given MotionEvent function.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.Modifier

class PointerEventHandlerLambda(private val pointerHandler: (MotionEvent) -> Boolean) :
    Function3<Modifier, y00, Int, PointerEventHandler> {
    override fun invoke(modifier: Modifier, composer: y00, changed: Int): PointerEventHandler {
        composer.J(374375707)
        var remembered = composer.f()
        if (remembered == y00.a.a) {
            remembered = PointerEventHandler()
            composer.C(remembered)
        }
        val handler = remembered as PointerEventHandler
        handler.pointerHandler = pointerHandler
        // Unlinks any old registration from both sides, so neither keeps a reference to the other.
        val registration = handler.registration
        if (registration != null) {
            registration.handler = null
        }
        handler.registration = null
        composer.B()
        return handler
    }
}
