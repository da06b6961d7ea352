/*
 * On its own thread, cancels the channel of the host's source, which is cast to ChannelHolder.
 */
package unnamed

class ChannelCancelThread(
    private val host: ChannelHost,
) : Thread() {
    override fun run() {
        (host.channelSource as ChannelHolder).channel.cancel()
    }
}
