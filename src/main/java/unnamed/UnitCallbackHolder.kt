/*
 * @JvmField exposes the no-op UnitCallback as a plain static field rather than a getter.
 */
package unnamed

@JvmField
val unitCallback: (SharedStateHolder) -> Unit = UnitCallback
