/*
 * Implementers must supply runBlock, isEnabled and scaleValue; isInteractive and isVisible default
 * to true.
 */
package unnamed

interface PointerHandler {
    suspend fun runBlock(mode: TextInputMode, block: (exceptionRef: Any?, result: Any?) -> Any?)

    fun isInteractive(): Boolean = true

    fun isVisible(): Boolean = true

    fun isEnabled(): Boolean

    fun scaleValue(value: Float): Float
}
