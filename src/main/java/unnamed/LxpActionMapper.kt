package unnamed

/**
 * Maps curator and collaborator actions to their tracking events and passes them to the callback;
 * other actions are ignored.
**/
class LxpActionMapper(private val callback: (TrackingEvent?) -> Unit) : Function1<CourseAction, Unit>{

    override fun invoke(lxpAction: CourseAction) {
        // The callback is never invoked with null here, though its type allows null.
        when(lxpAction){
            CourseAction.CURATOR_TAP -> callback(TrackingEvent.CURATOR_TAP)
            CourseAction.COLLABORATOR_TAP -> callback(TrackingEvent.COLLABORATOR_TAP)
            CourseAction.TRUSTED_COLLABORATOR_TAP -> callback(TrackingEvent.TRUSTED_COLLABORATOR_TAP)
            else -> {}
        }
    }
}
