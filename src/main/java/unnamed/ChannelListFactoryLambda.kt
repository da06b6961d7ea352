/*
 * Builds a new ChannelListFactory, passing 0, on each invocation.
 */
package unnamed

class ChannelListFactoryLambda: Function0<ChannelListFactory> {
    override fun invoke(): ChannelListFactory {
        return ChannelListFactory(0)
    }
}
