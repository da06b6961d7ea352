package unnamed

/**
 * Restores a [FloatStateHolder] from a saved value.
 */
object FloatStateFactory : Function1<Float, FloatStateHolder> {
    operator override fun invoke(data: Float): FloatStateHolder {
        // Starts the restored holder at the saved value, with the same converter as the default
        // constructor.
        return FloatStateHolder(state = Animatable4(data, VelocityKey.converter))
    }
}
