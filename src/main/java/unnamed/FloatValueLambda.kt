package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Лямбда, которая принимает [Float] значение.
 *
 * @property callback Получает переданное значение.
 */
class FloatValueLambda(
    val callback: (Float) -> Unit,
) : suspend (CoroutineScope, Float) -> Unit {
    /**
     * The scope is ignored; the value goes straight to callback.
     */
    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        callback.invoke(value)
    }
}
