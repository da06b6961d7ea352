/*
 * Builds snapshot-style state holders and connects them with coroutine flows, following the shape
 * of Compose runtime helpers. mutableStateOf creates states with the structural equality policy,
 * and derivedStateOf builds derived states with no policy. rememberUpdatedState and collectAsState
 * keep objects in composer slots by calling rememberedValue and then updateRememberedValue in a
 * fixed order, so each recomposition reads the same slots in the same sequence. The rest copies
 * animation vectors, keeps a lazily created observer list and creates a data store running on an
 * IO scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

object SnapshotStateUtilKt : ValueProvider3 {
    /**
     * Each read fetches from the registry again; the cast throws ClassCastException if the
     * supplier returns anything other than a ValueSource.
     */
    override val provider: Any?
        get() = (ProviderRegistry.supplier.get() as ValueSource).supply()

    public fun mutableStateOf(value: Any?): SnapshotMutableState<Any?> {
        checkStructuralEqualityPolicy()
        return createMutableState<Any?>(
            value = value,
            policy = StructuralEquality.DEFAULT_INSTANCE
        )
    }

    public fun <T : Any?> createMutableState(`value`: Any?, policy: EqualityTester<*>):
            SnapshotMutableState<Any?> = SnapshotMutableState<Any?>(value, policy)


    /**
     * T is never used; the state is always typed Any? and gets a null policy.
     */
    public fun <T : Any?> derivedStateOf(calculation: Function0<Any?>): DerivedSnapshotState<Any?> =
        derivedStateWithPolicy<Any?>(
            policy = null, calculation = calculation
        )


    public fun <T : Any?> derivedStateWithPolicy(
        policy: EqualityTester<*>?,
        calculation: Function0<Any?>
    ): DerivedSnapshotState<Any?> = DerivedSnapshotState<Any?>(policy, calculation)

    // Returns the thread's observer vector, creating an empty one on first use
    public fun cachedArray(): JobList<StateObserver> {
        // An empty vector is stored on first use, so later calls get that same instance back
        // rather than a new one.
        val slot = DerivedStateLocals.observers
        var cached = slot.get()
        if (cached == null) {
            cached = JobList(arrayOfNulls<StateObserver>(0))
            slot.set(cached)
        }
        return cached
    }

    // Fails when the shared never-equal policy is missing
    public fun checkNeverEqualPolicy(): Unit {
        NeverEquality.DEFAULT_INSTANCE as EqualityTester<*>
    }

    /**
     * Creates a fresh vector with newVector, then copies each index from 0 up to the copy's size;
     * for a size of 2, values 0 and 1 are copied over.
     */
    public fun copyVector(ne: AnimationVector2): AnimationVector2 {
        val copy: AnimationVector2 = copyChecked(`ne` = ne)
        val s: Int = copy.size()
        var i: Int = 0
        while (i < s) {
            copy.setValueAt(ne.valueAt(i), i)
            i = i + 1
        }
        return copy
    }

    /**
     * Throws ClassCastException if newVector returns a type other than AnimationVector2.
     */
    public fun copyChecked(ne: AnimationVector2): AnimationVector2 {
        return ne.newVector() as AnimationVector2
    }

    public fun createDataStore(name: String, serializer: DataSerializer): DataStoreDelegate {
        // SupervisorJob keeps one failing child from cancelling the scope's other work, and
        // Dispatchers.IO runs that work off the main thread.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return DataStoreDelegate(name, serializer, DefaultMigrations.INSTANCE, scope)
    }

    // Fails when the shared referential-equality policy is missing
    public fun checkReferentialEqualityPolicy(): Unit {
        ReferentialEquality.DEFAULT_INSTANCE as EqualityTester<*>
    }

    /**
     * The first composition stores a new state; later calls reuse it and overwrite its value, so
     * the same state object always holds the latest argument.
     */
    public fun rememberUpdatedState(value: Any?, `$composer`: ComposerContext): MutableState2<Any?> {
        var rememberedValue = `$composer`.rememberedValue()
        if (rememberedValue === ComposerContext.ComposerCompanion.EMPTY) {
            rememberedValue = mutableStateOf(value)
            `$composer`.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val state = rememberedValue as MutableState2<Any?>
        state.value = value
        return state
    }

    // Fails when the shared structural-equality policy is missing
    public fun checkStructuralEqualityPolicy(): Unit {
        StructuralEquality.DEFAULT_INSTANCE as EqualityTester<*>
    }

    public fun <T : Any?> toFlow(state: Function0<T>): Flow<T> =
        flow(SnapshotFlowBlock(state, null))

    public fun <T : Any?> Flow<T>.collectAsState(
        initial: T,
        context: CoroutineContext,
        `$composer`: ComposerContext,
        `$changed`: Int,
        `$default`: Int,
    ): MutableState2<Any?> {
        val flow: Flow<*> = this
        // Bit 2 of the default mask selects the empty context
        val effectContext = if ((`$default` and 2) != 0) EmptyCoroutineContext else context
        // The non-short-circuit or makes both changed calls run every time, so the composer sees
        // the same sequence of checks on each pass.
        val that = `$composer`.changed(effectContext) or `$composer`.changed(flow)
        var rememberedValue = `$composer`.rememberedValue()
        // The collecting block is rebuilt when the context or the flow changes, and also on first
        // composition.
        if (that || rememberedValue === ComposerContext.ComposerCompanion.EMPTY) {
            rememberedValue = CollectFlowBlock(effectContext, flow, null)
            `$composer`.updateRememberedValue(rememberedValue)
        }

        @Suppress("UNCHECKED_CAST")
        val producer = rememberedValue as Function2<Any?, Any?, Any?>
        var rememberedState = `$composer`.rememberedValue()
        // The state is created only once and is not reset when the flow changes, so it keeps the
        // last collected value until a new one arrives.
        if (rememberedState === ComposerContext.ComposerCompanion.EMPTY) {
            rememberedState = mutableStateOf(initial)
            `$composer`.updateRememberedValue(rememberedState)
        }
        @Suppress("UNCHECKED_CAST")
        val state = rememberedState as MutableState2<Any?>
        val that_ = `$composer`.changed(producer)
        var rememberedValue_ = `$composer`.rememberedValue()
        if (that_ || rememberedValue_ === ComposerContext.ComposerCompanion.EMPTY) {
            rememberedValue_ = ProduceStateBlock(producer, state, null)
            `$composer`.updateRememberedValue(rememberedValue_)
        }
        @Suppress("UNCHECKED_CAST")
        val producer_ = rememberedValue_ as Function2<Any?, Any?, Any?>
        // Starts the producer effect keyed on the flow and the context, so a change in either
        // restarts collection.
        CoroutineEffects.rememberCoroutineKeyed2(
            flow, effectContext, producer_, `$composer`
        )
        return state
    }

    public fun <T : Any?> StateFlow<T>.collectStateFlowAsState(`$composer`: ComposerContext):
            MutableState2<Any?> {
        val flow: StateFlow<T> = this
        val context = EmptyCoroutineContext
        // Passing the current value as initial means the state holds real data before the first
        // emission; a default mask of 0 keeps the given empty context.
        return flow.collectAsState(flow.value, context, `$composer`, 0, 0)
    }
}
