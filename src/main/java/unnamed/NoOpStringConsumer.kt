/*
 * Accepts a string and ignores it: an empty callback.
 */
package unnamed

class NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
