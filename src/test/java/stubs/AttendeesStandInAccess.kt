package stubs

/** The registrations of the stand-in's LxpAttendeesRoutes (package stubs: its store is package-private). */
object AttendeesStandInAccess {
    /** The registration's state as the stand-in keeps it. */
    fun state(registrationId: String): String =
        synchronized(LxpAttendeesRoutes.current.registrations) {
            LxpAttendeesRoutes.current.registrations.getValue(registrationId).get("state").asString
        }

    /** Another organizer's change: the registration moves to [state] behind the app's back. */
    fun move(registrationId: String, state: String) {
        synchronized(LxpAttendeesRoutes.current.registrations) {
            LxpAttendeesRoutes.current.registrations.getValue(registrationId).addProperty("state", state)
        }
    }
}
