package unnamed

import com.zalnovik.learning.courseplayer.CoursePlayerActivity
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches on [kind]: 0 hands the reference to the course player
 * activity, anything else stops the given work with reason 3.
 */
class CallbackRunnable2(
	private val kind: Int,
	private val target: Any,
	private val data: Any
) : Runnable {
	override fun run() {
		// Casts are unchecked. Kind 0 needs a CoursePlayerActivity and an ObjectRef; any other
		// kind needs a WorkTimeoutScheduler and a PlayerEvent, or run throws ClassCastException.
		when (kind) {
			0 -> {
				val ref = data as Ref.ObjectRef<DetailsBean?>
				CoursePlayerActivity.WebAppInterface.handleResult((target as CoursePlayerActivity), ref)
			}
			else -> {
				val scheduler = target as WorkTimeoutScheduler
				scheduler.launcher.stopWork(data as PlayerEvent, 3)
			}
		}
	}
}
