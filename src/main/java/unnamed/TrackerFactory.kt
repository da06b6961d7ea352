/*
 * Returns a new DefaultLogger every time it is invoked.
 */
package unnamed

val TrackerFactory = object : () -> Any {
    override fun invoke(): Any {
        return DefaultLogger()
    }
}
