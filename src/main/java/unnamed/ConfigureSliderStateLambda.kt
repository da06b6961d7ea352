/*
 * Fills a slider's semantics scope: it marks the slider disabled when enabled is false and always
 * sets a progress action bound to the slider model.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConfigureSliderStateLambda(
    val enabled: Boolean,
    val sliderState: SliderModel
) : Lambda<Unit>(1), Function1<SemanticsScope, Unit> {

    override fun invoke(semanticsScope: SemanticsScope) {
        if (!enabled) {
            semanticsScope.set(SemanticsSettings.disabled, Unit)
        }
        val sliderStateAction = SliderStateAction(sliderState)
        semanticsScope.set(SliderKeys.setProgress, StringFunctionPair(null, sliderStateAction))
    }
}
