/*
 * Picks one of two spec objects inside a composer group, depending on whether the segment matches
 * (false, true), and returns the chosen spec.
 */
package unnamed

object AnimationSpecFactory : (ObservableNode.ConfigBuilder, GroupComposer, Int) -> Any? {
    override fun invoke(segment: ObservableNode.ConfigBuilder, composer: GroupComposer, changed: Int): Any? {
        composer.startGroup(-899623535)
        val spec = if (segment.matches(false, true)) {
            RetryConfig<Any?>(
                150,
                100,
                DefaultBackoff.curve
            )
        } else {
            AnimationSpecs.create(
                100,
                0,
                DefaultBackoff.curve,
                2
            )
        }
        // The group is ended on both branches, pairing the single startGroup call above.
        composer.endGroup()
        return spec
    }
}
