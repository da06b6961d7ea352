package unnamed

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Calls the owner's content again with the captured arguments and the updated change flags.
 */
class ContentRecomposer(
    private val owner: ChannelListFactory,
    private val arg: Any?,
    private val modifier: ComposableLambda,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; the flags are rebuilt from the captured value
        // with its lowest bit set.
        val updatedChanged = ComposeUtils.updateChangedFlags(flags or 1)
        owner.render(arg, modifier, composer, updatedChanged)
    }
}
