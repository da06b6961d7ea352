package unnamed

/**
 * Reads the animatable's current packed value on each call and wraps it in a new PackedOffset.
 */
class ValueCopyLambda(private val animatable: Animatable3) : () -> PackedOffset {
    override fun invoke(): PackedOffset {
        val packedValue = animatable.state.value.packedValue
        return PackedOffset(packedValue)
    }
}
