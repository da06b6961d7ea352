/*
 * Holds a mutable list of plugins with any type parameter.
 */
package unnamed

class PluginList(
    val plugins: ArrayList<Plugin<*>>
)
