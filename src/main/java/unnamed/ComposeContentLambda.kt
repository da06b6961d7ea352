/*
 * Runs composable content after setting up a ChannelListFactory: it is restored through
 * rememberSaved, given a registry resolved from the composer, and stored in state.holderState
 * before content is invoked with that same state.
 */
package unnamed

class ComposeContentLambda(
    val state: StateHolder,
    val content: ComposableContent,
) : (GroupComposer, Int) -> Unit {
    override fun invoke(
        composer: GroupComposer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 (for example 6 and 3 gives 2) and the composer
        // is active, it only invalidates and does not rebuild.
        if ((changed and 3) == 2 && composer.getActive()) {
            composer.invalidate()
        } else {
            composer.setIndex(-796080049)
            val k =
                ErrorMessages.rememberSaved(arrayOf<Any>(), ChannelListFactory.saver, ChannelListFactoryLambda.factory, composer, 3072, 4) as ChannelListFactory
            k.registry = composer.resolve<Any?>(NullLazyHolder.nullLazy) as KeyedRegistry
            composer.reset()
            // The factory is stored on the state before content runs, so content reads the current
            // instance.
            state.holderState.value = k
            content.invoke(state, composer, 0)
        }
    }
}
