/*
 * Default Color2 made lazily by DefaultValueFactory the first time it is read.
 */
package unnamed

@JvmField
val defaultValue: Lazy = ComposeRuntime.lazy(DefaultValueFactory)
