/*
 * Defers a call: each time it is invoked, it passes the stored Long to the stored callback.
 */
package unnamed

class LongCallbackInvoker(private val value:Long, private val callback:(Long)->Unit):Function0<Unit> {
	override fun invoke() {
		callback(value)
	}
}
