/*
 * Drives animated values from composition: animateDp and animateFloat pick a converter, spec,
 * threshold and label, then call animateValue. animateValue remembers a result state, an
 * Animatable5 seeded with the first target, a conflated channel, a send action and a collector.
 * Each composition records the send action as a side effect, and the collector is started with the
 * channel as key. It returns resultState's value, or the animatable's state when that is null.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * animateFloat compares specs to this instance by identity, so only this exact object is swapped
 * for the remembered threshold spec.
 */
@JvmField
val defaultFloatSpec: AnimationSpec3<Float> = AnimationSpecs.springSpec(7, null)

private val thresholds = VisibilityThresholds.thresholds
private val dp = DpValue(0.1f)
private val sizeFactor = SizeValues.pack(0.5f, 0.5f)
private val offsetFactor = OffsetValues.pack(0.5f, 0.5f)
private val intCompanion = Int.Companion

/**
 * Passes defaults 8, so animateValue drops any visibility threshold for Dp values.
 */
fun animateDp(
    targetValue: Float,
    animationSpec: FiniteAnimSpec<*>,
    composer: Composer,
    changed: Int
): ValueState<*> {
    // The shift and mask move the caller's change bits into bits 7–9: changed = 0x40 becomes
    // 0x200, which 0x380 keeps.
    return animateValue(
        DpValue(targetValue),
        VelocityKey.dpConverter,
        animationSpec,
        null,
        "DpAnimation",
        composer,
        changed shl 3 and 0x380,
        8
    )
}

fun animateFloat(
    targetValue: Float,
    animationSpec: FiniteAnimSpec<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
): ValueState<*> {
    var spec: AnimSpec<*> = animationSpec
    val defaultSpec = defaultFloatSpec
    // Bit 2 of defaults selects defaultFloatSpec and bit 8 selects the label. With defaults = 10
    // both apply, giving the default spec and FloatAnimation. With 0 the given spec is kept and
    // the label is downloadProgress.
    if ((defaults and 2) != 0) {
        spec = defaultSpec
    }
    val label = if ((defaults and 8) != 0) "FloatAnimation" else "downloadProgress"
    // The default spec is replaced by one remembered with the 0.01 visibility threshold
    if (spec === defaultSpec) {
        composer.startReplaceGroup(1125598679)
        val thresholdChanged = composer.changedFloat(0.01f)
        var remembered = composer.rememberedValue()
        if (thresholdChanged || remembered === Composer.Companion.Empty) {
            remembered = AnimationSpecs.springSpec(3, 0.01f)
            composer.updateRememberedValue(remembered)
        }
        spec = remembered as AnimationSpec3<*>
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(1125708605)
        composer.endReplaceGroup()
    }
    val floatCompanion = Float.Companion
    // 0xe000 keeps only bits 13–15 of the shifted flags, so changed = 0x1000 gives 0x8000.
    return animateValue(
        targetValue,
        VelocityKey.floatConverter,
        spec,
        0.01f,
        label,
        composer,
        changed shl 3 and 0xe000,
        0
    )
}

fun animateValue(
    targetValue: Any?,
    typeConverter: MapKeyMapper<*, *>,
    animationSpec: AnimSpec<*>,
    visibilityThreshold: Float?,
    label: String,
    composer: Composer,
    changed: Int,
    defaults: Int
): ValueState<*> {
    var spec = animationSpec
    var threshold = visibilityThreshold
    val empty = Composer.Companion.Empty
    // Bit 8 of defaults discards the threshold, so the spec rewrite below is skipped.
    if ((defaults and 8) != 0) {
        threshold = null
    }
    // Remembered slots are read in call order, so reordering these blocks would hand each one
    // another's value.
    var stateSlot = composer.rememberedValue()
    if (stateSlot === empty) {
        stateSlot = SnapshotStates.mutableStateOf(null)
        composer.updateRememberedValue(stateSlot)
    }
    val resultState: ValueState<*> = stateSlot as MutableValueState<*>
    var animatableSlot = composer.rememberedValue()
    if (animatableSlot === empty) {
        animatableSlot = Animatable5(targetValue, typeConverter, threshold)
        composer.updateRememberedValue(animatableSlot)
    }
    val animatable = animatableSlot as Animatable5<*>
    val listenerState = SnapshotStates.rememberUpdatedState(null, composer)
    // A spring spec whose threshold differs is rebuilt with the same damping and stiffness. With
    // threshold 0.01f and a spec threshold of 0.5f, the result is AnimationSpec3(damping,
    // stiffness, 0.01f).
    if (threshold != null && spec is AnimationSpec3<*>) {
        if (spec.visibilityThreshold != threshold) {
            spec = AnimationSpec3(spec.dampingRatio, spec.stiffness, threshold)
        }
    }
    val specState = SnapshotStates.rememberUpdatedState(spec, composer)
    var channelSlot = composer.rememberedValue()
    if (channelSlot === empty) {
        // Conflated, so only the latest unsent target is kept when targets arrive faster than they
        // are consumed.
        channelSlot = Channel<Any?>(Channel.CONFLATED)
        composer.updateRememberedValue(channelSlot)
    }
    val channel = channelSlot as Channel<Any?>
    val sendChanged = composer.changedInstance(channel) or composer.changedInstance(targetValue)
    var sendSlot = composer.rememberedValue()
    // The send action is rebuilt when the channel or target instance changes, so the recorded side
    // effect sends the current target.
    if (sendChanged || sendSlot === empty) {
        sendSlot = ChannelSendAction(channel, targetValue)
        composer.updateRememberedValue(sendSlot)
    }
    val sendAction = sendSlot as Function0<*>
    val placeholder = RememberUtilsKt.placeholder
    composer.recordSideEffect(sendAction)
    val collectChanged = composer.changedInstance(channel) or composer.changedInstance(animatable) or
            composer.changed(specState) or composer.changed(listenerState)
    var collectSlot = composer.rememberedValue()
    if (collectChanged || collectSlot === empty) {
        collectSlot = ChannelCollector2(channel, animatable, specState, listenerState, null)
        composer.updateRememberedValue(collectSlot)
    }
    RememberUtilsKt.rememberCoroutineKeyed1(composer, channel, collectSlot as Function2<*, *, *>)
    val value = resultState.value as ValueState<*>?
    return value ?: animatable.state
}
