/*
 * Copies each tracked event that has extras into a shared queue, then passes the event on
 * unchanged. setup must run before execute. setup looks up or creates the registry for the
 * configured instance name under the global registry lock, and keeps that registry's bridge.
 * execute gets or creates the identify-channel queue under the bridge lock, then offers the copy
 * under the queue's own lock.
 */
package unnamed

class AmplitudeEventBridgePlugin : AnalyticsPlugin {
    private lateinit var eventBridge: EventChannelBridge

    override val type: AnalyticsPlugin.PluginType = AnalyticsPlugin.PluginType.Before

    override fun setup(amplitude: AmplitudeContext) {
        super.setup(amplitude)
        val instanceName = amplitude.configuration.instanceName
        val registry = synchronized(EventBridgeRegistry.lock) {
            EventBridgeRegistry.instances.getOrPut(instanceName) { EventBridgeRegistry() }
        }
        eventBridge = registry.eventBridge
    }

    override fun track(amplitude: AmplitudeContext) {}

    override fun execute(event: EventRecord2): EventRecord2 {
        // Events with null extras are returned without being queued.
        if (event.extras != null) {
            val bridge = eventBridge
            val channel = EventKind.IDENTIFY
            val bridgeEvent = AnalyticsEvent(
                event.getEventType(),
                event.metadata,
                event.extras,
                event.properties,
                event.attributes
            )
            val channelQueue = synchronized(bridge.lock) {
                bridge.channels.getOrPut(channel) { EventChannelQueue(channel) }
            }
            synchronized(channelQueue.lock) {
                channelQueue.queue.offer(bridgeEvent)
            }
        }
        return event
    }
}
