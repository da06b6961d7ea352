/*
 * A one-argument lambda that fills a DrawScope2 with a rectangle in backgroundColor, taking its
 * alpha from appTheme.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlphaDrawLambda(
    @JvmField val backgroundColor: Long,
    @JvmField val appTheme: ValueHolder2<Float>
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?): Unit {
        val sliderStateValue = obj as DrawScope2
        // Keeps alpha in range: 1.4 becomes 1.0 and -0.2 becomes 0.0.
        val coerceIn = appTheme.value.coerceIn(0f, 1f)
        DrawScope2.drawRectWithDefaults(sliderStateValue, backgroundColor, 0L, 0L, coerceIn, 118)
    }
}
