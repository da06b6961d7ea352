package unnamed

class ChannelDrainHandler(private val onError: ErrorHandler, private val channel: ChannelConsumer2<Any>, private val onUndelivered: UndeliveredHandler) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        onError.invoke(t)
        // Closing first stops further sends, so the drain loop below ends once the buffer is
        // empty.
        channel.channel.close(t)
        // Hand every element still buffered in the closed channel to the undelivered handler
        do {
            val tr = channel.channel.tryReceive().getOrNull()
            if (tr != null) onUndelivered.invoke(tr, t)
        } while (tr != null)

    }
}
