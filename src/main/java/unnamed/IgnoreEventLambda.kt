/*
 * Click handler singleton that ignores every event it receives.
 */
package unnamed

object IgnoreEventLambda : (ClickEvent) -> Unit {
    override fun invoke(it: ClickEvent) {
    }
}
