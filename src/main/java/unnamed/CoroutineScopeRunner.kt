/*
 * Starts the controller's blinking from a suspending caller.
 */
package unnamed

class CoroutineScopeRunner(private val controller: BlinkController) {

    suspend fun run() {
        controller.startBlinking()
    }
}
