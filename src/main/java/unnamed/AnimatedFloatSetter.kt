/*
 * Sets the layer's alpha from the state's current alpha on every call.
 */
package unnamed

class AnimatedFloatSetter(
    val state: ScrollState2
) : Function1<LayerScope, Unit> {

    override fun invoke(scope: LayerScope) {
        scope.setAlpha(
            state.alpha.value
        )
    }

}
