/*
 * Acts on kind. For kind 0 it takes an optional Throwable and sets the boolean state to false
 * unless the repository reports done. Other kinds bind every item of the list into the given host,
 * using defaults.
 */
package unnamed

class DispatchLambda5(
	private val kind: Int,
	private val subject: Any,
	private val callback: Any
) : (Any?) -> Unit {
	override fun invoke(o: Any?) {
		when (kind) {
			0 -> {
				val e = o as Throwable?
				if (!(subject as ScreenSyncRepository).isDone()) {
					(callback as MutableState3<Boolean>).setValue(false)
				}
			}
			else -> {
				val scope = o as ContentHost
				val list = subject as List<*>
				val size = list.size
				val itemContent = ChannelItemContent(list, callback as (Any?) -> Unit)
				ContentHost.bindContentWithDefaults(scope, size, null, ComposableContent(true, -1644822902, itemContent), 6)
			}
		}
	}
}
