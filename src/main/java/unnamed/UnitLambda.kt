/*
 * A click handler that accepts any click event and does nothing.
 */
package unnamed

object UnitLambda : (ClickEvent) -> Unit {
    override fun invoke(clickEvent: ClickEvent) = Unit
}
