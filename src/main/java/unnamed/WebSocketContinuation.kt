/*
 * Continuation for WebSocketConnector.connect: on resume it stores the result, sets the sign bit
 * of resumeState, and calls connect again with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.Channel
import okhttp3.WebSocket

class WebSocketContinuation(
	val outer: WebSocketConnector,
	completion: ContinuationImpl?
) : ContinuationImpl(completion) {
	var channel: Channel<*>? = null
	var socket: WebSocket? = null
	var result: Any? = null
	var resumeState: Int = 0

	override fun invokeSuspend(value: Result<Any?>): Any? {
		result = value
		resumeState = resumeState or Integer.MIN_VALUE
		return outer.connect(null, null, this)
	}
}
