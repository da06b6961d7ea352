package unnamed

/**
 * Interface defining an analytics plugin.
 * Each plugin is expected to support a [PluginType], and a setup method.
 */
interface AnalyticsPlugin {
    
    /**
     * Each plugin declares exactly one of these types through type.
     */
    enum class PluginType {
        Before,
        Enrichment,
        Destination,
        Utility,
        Observe
    }
    
    val type: PluginType
    
    /**
     * By default forwards the given [AmplitudeContext] to [track].
     */
    fun setup(amplitude: AmplitudeContext) {
        // The default setup just tracks the context. Override it to set up without tracking.
        track(amplitude)
    }
    
    fun track(amplitude: AmplitudeContext)
    
    /**
     * Processes an incoming [EventRecord2] and returns the result.
     */
    fun execute(event: EventRecord2): EventRecord2
}
