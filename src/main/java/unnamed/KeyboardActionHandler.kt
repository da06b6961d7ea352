/*
 * Keyboard action callback that calls setActive(false) on focusController each time it is invoked.
 */
package unnamed

class KeyboardActionHandler(val focusController: Toggleable) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusController.setActive(false)
    }

}
