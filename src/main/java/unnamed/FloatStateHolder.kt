/*
 * Keeps a float in an Animatable4 built with VelocityKey.converter. emit snaps the value,
 * getFraction reads it, and stateFactory pairs FloatStateReader with FloatStateFactory for saving
 * and restoring.
 */
package unnamed

/** Holds a [Float] value in an [Animatable4]. */
class FloatStateHolder(private val state: Animatable4<Float, AnimationVector>) : FloatSupplier2 {
    /**
     * Starts at 0f.
     */
    constructor(): this(Animatable4(0f, VelocityKey.converter))

    suspend fun emit(value: Float) {
        state.snapTo(value)
    }

    override fun getFraction(): Float {
        return state.value
    }

    companion object {
        @JvmField
        val stateFactory: FloatStateFactoryHolder = FloatStateFactoryHolder(read = FloatStateReader, provide = FloatStateFactory)
    }
}
