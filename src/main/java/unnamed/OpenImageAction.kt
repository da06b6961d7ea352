/*
 * Ignores the course action and reports an OPEN_IMAGE tracking event.
 */
package unnamed

class OpenImageAction(private val callback: (TrackingEvent) -> Unit) : (CourseAction) -> Unit {
    override fun invoke(openImageAction: CourseAction) {
        callback.invoke(TrackingEvent.OPEN_IMAGE)
    }
}
