package unnamed

// Sets the target's flag on ON_START and clears it on ON_STOP.
class LifecycleStateTracker(val target: NK2) : HD1 {
    override fun p(source: ND1, event: xD1.a) {
        // Events other than ON_START and ON_STOP leave the flag unchanged.
        if (event == xD1.a.ON_START) {
            target.f = true
        } else if (event == xD1.a.ON_STOP) {
            target.f = false
        }
    }
}
