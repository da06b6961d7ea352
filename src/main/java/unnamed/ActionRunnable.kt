/*
 * Kind 0 runs the payload task and, even if it throws, has its queue schedule the next task. Any
 * other kind removes the payload operation from the token's pending and running lists.
 */
package unnamed

class ActionRunnable(
	private val kind: Int,
	private val token: Any,
	private val payload: Any
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				val task = payload as Runnable
				val queue = token as LocaleRegistry.TaskQueue
				try {
					task.run()
				} finally {
					queue.scheduleNext()
				}
			}
			else -> {
				val controller = token as androidx.fragment.app.t
				val operation = payload as androidx.fragment.app.t.b
				controller.pendingOperations.remove(operation)
				controller.runningOperations.remove(operation)
			}
		}
	}
}
