/*
 * Enrichment plugin that defers setup to its parent; tracking does nothing and events pass through
 * unchanged.
 */
package unnamed

class EnrichmentPlugin : AnalyticsPlugin {
    override val type = PluginType.Enrichment

    override fun setup(amplitude: AmplitudeContext) {
        super.setup(amplitude)
    }

    override fun track(amplitude: AmplitudeContext) = Unit

    override fun execute(event: EventRecord2) = event
}
