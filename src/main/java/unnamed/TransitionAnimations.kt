package unnamed

object TransitionAnimations {
    private val easing = se0(0.4f, 0f, 0.6f, 1f)
    private val defaultSpec = dr3<Mx0>(120, gB0.a, 2)
    private val enterSpec = dr3<Mx0>(150, easing, 2)
    private val exitSpec = dr3<Mx0>(120, easing, 2)

    suspend fun od<Mx0, *>.animateValue(
        value: Float,
        previousInteraction: Ih1?,
        newInteraction: Ih1?
    ): Unit {
        // Step 1: the new interaction picks the spec; without one the previous interaction does
        val spec = when {
            // A new interaction of an unlisted type gives no spec even if the previous one
            // matched, so the value snaps.
            newInteraction != null -> when (newInteraction) {
                is mv2.b, is ny0, is R91, is fO0 -> defaultSpec
                else -> null
            }
            // Only R91 uses the exit spec here; other listed types use the enter spec.
            previousInteraction != null -> when (previousInteraction) {
                is mv2.b, is ny0 -> enterSpec
                is R91 -> exitSpec
                is fO0 -> enterSpec
                else -> null
            }
            else -> null
        }

        // Step 2: animate with the chosen spec, or snap when there is none
        if (spec != null) {
            c(Mx0(value), spec)
        } else {
            g(Mx0(value))
        }
    }
}
