/*
 * Shared click handler that ignores every event it receives.
 */
package unnamed

val NoOpOnEvent = object : Function1<ClickEvent, Unit> {
    override fun invoke(event: ClickEvent) {}
}
