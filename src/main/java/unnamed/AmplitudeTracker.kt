/*
 * Queues tracked events for later processing: each event has its durationMinutes raised by one and
 * is then sent into an unbounded channel. The constructor copies session values from the context's
 * config, builds event storage, and registers a JVM shutdown hook that marks the tracker closed
 * and cancels both channels. The response handler is created last and receives this tracker.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

class AmplitudeTracker(amplitude: AmplitudeContext) {
    private val amplitude: AmplitudeContext
    private val pendingCount = AtomicInteger(0)
    private val storage: EventStorage
    private var lastSessionTime: Long
    private var sessionId: Int
    private val flushCount = AtomicInteger(1)
    private var isPaused = false
    private var isFlushing = false
    /**
     * Int.MAX_VALUE capacity makes both channels unbounded, so trySend never suspends and fails
     * only after a channel is closed or cancelled.
     */
    private val eventChannel = Channel<ChannelMessage>(Int.MAX_VALUE)
    private val messageChannel = Channel<String>(Int.MAX_VALUE)
    private var isClosed = false
    private val plugin: ResponseHandler

    init {
        this.amplitude = amplitude
        this.storage = EventStorage(amplitude.config)
        val config = amplitude.config
        lastSessionTime = config.sessionTimeoutMs
        sessionId = config.sessionId

        // On JVM exit, each channel is cancelled only if it is not already closed for receiving,
        // and queued messages are dropped.
        Runtime.getRuntime().addShutdownHook(object : Thread() {
            override fun run() {
                this@AmplitudeTracker.isClosed = true
                if (!this@AmplitudeTracker.eventChannel.isClosedForReceive) {
                    this@AmplitudeTracker.eventChannel.cancel()
                }
                if (!this@AmplitudeTracker.messageChannel.isClosedForReceive) {
                    this@AmplitudeTracker.messageChannel.cancel()
                }
            }
        })

        // Created after storage, session fields and the hook are set, so the handler gets a fully
        // initialised tracker.
        plugin = amplitude.pluginHost().createResponseHandler(
            this, config, amplitude.scope, amplitude.timeProvider
        )
    }

    fun trackEvent(event: EventRecord2) {
        event.apply {
            durationMinutes += 1
        }
        // The result of trySend is not inspected.
        eventChannel.trySend(ChannelMessage(MessageKind.EVENT, event))
    }
}
