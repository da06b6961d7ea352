package unnamed

import androidx.compose.ui.Modifier

/**
 * Size is packed as width in the upper 32 bits and height in the lower 32 bits.
 */
fun Modifier.shimmerEffect(
    isDark: Boolean = false,
    cornerRadius: Float = 4f,
): Modifier = androidx.compose.ui.c.a(this, InspectorInfos.NONE) { modifier: Modifier, composer: Composer, _: Int ->
    composer.startReplaceGroup(1216413581)
    composer.startReplaceGroup(2059674200)
    var rememberedWidth = composer.rememberedValue()
    if (rememberedWidth === Composer.Empty) {
        // Starts at size 0, so the animation runs from 0 to 0 until the first onSizeChanged.
        rememberedWidth = SnapshotStates.mutableStateOf(IntSizeValue(0L))
        composer.updateRememberedValue(rememberedWidth)
    }
    @Suppress("UNCHECKED_CAST")
    val shimmerWidth = rememberedWidth as MutableState3<IntSizeValue>
    composer.endReplaceGroup()

    // For width 300, the offset animates from -600 to 600 over 1500 ms and repeats forever.
    val infiniteTransition = InfiniteTransitions.animateFloat(
        InfiniteTransitions.rememberInfiniteTransition(composer),
        -2f * shimmerWidth.value.packedValue.shr(32).toInt(),
        2f * shimmerWidth.value.packedValue.shr(32).toInt(),
        AnimationSpecs.infiniteRepeatable(
            AnimationSpecs.tween(1500, 0, null, 6)
        ),
        composer,
        4104,
    )
    val colors =
        if (isDark) {
            // Alpha runs 1, 0.8, 0.6, 0.8, 1, so the gradient is symmetric with a faint middle
            // band.
            listOf(
                Color2(Color2.withAlpha(1.0f, ColorValues.fromArgb(4290493371L))),
                Color2(Color2.withAlpha(0.8f, ColorValues.fromArgb(4290493371L))),
                Color2(Color2.withAlpha(0.6f, ColorValues.fromArgb(4290493371L))),
                Color2(Color2.withAlpha(0.8f, ColorValues.fromArgb(4290493371L))),
                Color2(Color2.withAlpha(1.0f, ColorValues.fromArgb(4290493371L))),
            )
        } else {
            listOf(
                Color2(Color2.withAlpha(1.0f, ColorValues.fromArgb(4293322470L))),
                Color2(Color2.withAlpha(0.8f, ColorValues.fromArgb(4293322470L))),
                Color2(Color2.withAlpha(0.6f, ColorValues.fromArgb(4293322470L))),
                Color2(Color2.withAlpha(0.8f, ColorValues.fromArgb(4293322470L))),
                Color2(Color2.withAlpha(1.0f, ColorValues.fromArgb(4293322470L))),
            )
        }

    val start = Offsets.pack((infiniteTransition.valueState.value as Number).toFloat(), 0f)
    // The gradient spans one width starting at the animated x. With x = 100 and size 300x40, it
    // runs from (100,0) to (400,40).
    val end = Offsets.pack(
        (infiniteTransition.valueState.value as Number).toFloat() + shimmerWidth.value.packedValue.shr(32).toInt(),
        shimmerWidth.value.packedValue.and(4294967295L).toInt().toFloat()
    )
    val background = androidx.compose.foundation.a.a(
        modifier,
        LinearGradientBrush(colors, start, end),
        RoundedCorners.create(cornerRadius),
    )

    composer.startReplaceGroup(2059718209)
    var onSizeChanged = composer.rememberedValue()
    if (onSizeChanged === Composer.Empty) {
        // Created once, because it only writes into the remembered shimmerWidth state.
        onSizeChanged = { size: IntSizeValue ->
            shimmerWidth.value = size
        }
        composer.updateRememberedValue(onSizeChanged)
    }
    composer.endReplaceGroup()
    @Suppress("UNCHECKED_CAST")
    val sized = androidx.compose.ui.layout.c.a(background, onSizeChanged as (IntSizeValue) -> Unit)
    // Closes the outer replace group opened at the start of the block.
    composer.endReplaceGroup()
    sized
}
