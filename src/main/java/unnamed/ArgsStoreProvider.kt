/*
 * Holds one Lazy2 created by ComposeRuntime.createLazy, with ArgsStoreFactory as its supplier.
 */
package unnamed

internal object ArgsStoreProvider {
    val argsStoreProvider: Lazy2<OverscrollConfiguration> = ComposeRuntime.createLazy(ArgsStoreFactory)
}
