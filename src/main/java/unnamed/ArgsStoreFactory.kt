/*
 * Singleton factory function that builds a new default OverscrollConfiguration on each call.
 */
package unnamed

object ArgsStoreFactory : () -> OverscrollConfiguration {
    override fun invoke(): OverscrollConfiguration = OverscrollConfiguration()
}
