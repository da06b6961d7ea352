/*
 * Keeps animation objects alive across composition passes through a SlotComposer: each remember
 * step reads a slot with rememberedValue() and stores a new object only when that slot holds
 * SlotComposer.Empty. rememberAnimatedFloat passes the float converter on to
 * rememberAnimatedValue. That function reads three slots in a fixed order: the animated value, an
 * updater recorded as a side effect, and a registration started as a keyed effect. Each read is
 * paired with its own updateRememberedValue, so the order of these calls must stay the same on
 * every pass.
 */
package unnamed

/**
 * Forwards to rememberAnimatedValue with the float converter. It keeps only the bits of changed
 * inside 0x3fe, sets 0x8000 and passes 0 for defaults.
 */
fun rememberAnimatedFloat(
    animationState: AnimatedValueHolder,
    target: Float,
    duration: Float,
    easingFunction: TypeConvertingSpec,
    composer: SlotComposer,
    changed: Int
): AnimatedValueHolder.AnimatedValue {
    val targetValue = target
    val durationMs = duration
    return rememberAnimatedValue(
        animationState,
        targetValue,
        durationMs,
        VectorConverters.floatConverter,
        easingFunction,
        composer,
        (changed and 0x3fe) or 0x8000,
        0
    )
}

fun rememberAnimatedValue(
    animationState: AnimatedValueHolder,
    targetValue: Number,
    durationMs: Number,
    typeConverter: ValueConverter,
    easingFunction: TypeConvertingSpec,
    composer: SlotComposer,
    changed: Int,
    defaults: Int
): AnimatedValueHolder.AnimatedValue {
    val empty = SlotComposer.Empty
    var remembered = composer.rememberedValue()
    if (remembered === empty) {
        remembered = unnamed.AnimatedValue(targetValue, durationMs, typeConverter, easingFunction)
        composer.updateRememberedValue(remembered)
    }
    // The first slot must hold an AnimatedValue, otherwise this cast throws.
    val result = remembered as AnimatedValueHolder.AnimatedValue
    // Bits of [changed] mark arguments already known as changed; the others are compared by the composer
    val inputsChanged =
        (((changed and 0x70) xor 0x30) > 32 && composer.changed(targetValue) || (changed and 0x30) == 32) or
            (((changed and 0x380) xor 0x180) > 256 && composer.changed(durationMs) || (changed and 0x180) == 256) or
            (((changed and 0xe000) xor 0x6000) > 16384 && composer.changed(easingFunction) || (changed and 0x6000) == 16384)
    var updater = composer.rememberedValue()
    // When any tracked input changed or the slot is empty, a new updater takes the current target,
    // duration and easing; otherwise the earlier updater is reused.
    if (inputsChanged || updater === empty) {
        updater = AnimatedValueUpdater(targetValue, result, durationMs, easingFunction)
        composer.updateRememberedValue(updater)
    }
    // The updater is recorded on every call, whether it is new or reused.
    @Suppress("UNCHECKED_CAST")
    composer.recordSideEffect(updater as Function0<Unit>)
    // A different holder gets a new registration, so the value is tied to the current holder.
    val holderChanged = composer.changed(animationState)
    var registration = composer.rememberedValue()
    if (holderChanged || registration === empty) {
        registration = AnimatedValueRegistration(animationState, result)
        composer.updateRememberedValue(registration)
    }
    @Suppress("UNCHECKED_CAST")
    launchKeyedEffect(result, registration as Function1<Any?, Any?>, composer)
    return result
}

/**
 * Creates the holder once and keeps it in a slot, but calls its Content on every pass.
 */
fun rememberAnimationState(composer: SlotComposer): AnimatedValueHolder {
    var remembered = composer.rememberedValue()
    if (remembered === SlotComposer.Empty) {
        remembered = AnimatedValueHolder()
        composer.updateRememberedValue(remembered)
    }
    val result = remembered as AnimatedValueHolder
    result.Content(composer, 0)
    return result
}
