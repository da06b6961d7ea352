/*
 * Flushes a plugin when it supports flushing and silently skips any other plugin.
 */
package unnamed

object FlushingAction : (AnalyticsPlugin) -> Unit {
    override fun invoke(plugin: AnalyticsPlugin) {
        if (plugin is FlushablePlugin) {
            plugin.flush()
        }
    }
}
