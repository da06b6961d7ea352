package unnamed

import kotlin.Unit

/** Runs the owner's action when the owner is active. */
class ConditionalInvokeLambda(val owner: DeferredActionScope) :
    kotlin.jvm.functions.Function1<Duration, Unit> {

    /**
     * The action runs only while the owner is active, whatever the duration.
     */
    override fun invoke(k: Duration) {
        val duration = k.packedValue
        if (owner.isActive) {
            owner.action.invoke()
        }
    }
}
