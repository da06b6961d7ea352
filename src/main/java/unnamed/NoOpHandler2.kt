/*
 * Click handler that ignores every ClickEvent it receives.
 */
package unnamed

val NoOpHandler2: (ClickEvent) -> Unit = {}
