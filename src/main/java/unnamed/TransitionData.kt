/*
 * Bundles optional fade, slide, size-change and scale specs, a hold flag, and an effects map.
 */
package unnamed

internal data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeParams? = null,
    val scale: ScaleSpec? = null,
    val hold: Boolean = false,
    internal val effectsMap: Map<Any, Any> =
        mapOf()
)
