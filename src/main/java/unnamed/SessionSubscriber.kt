package unnamed

/**
 * Receives session changes, and reports its kind and whether data collection is allowed.
 */
interface SessionSubscriber {

  /** The kinds of session subscribers. */
  enum class SubscriberType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI,
  }

  /**
   * The details of a session.
   *
   * @param sessionId The id of the session
   */
  data class SessionDetails(val sessionId: String)

  /**
   * Passes the details of the current session to the subscriber.
   *
   * @param sessionDetails The [SessionDetails] of the current session.
   */
  fun onSessionChanged(sessionDetails: SessionDetails)

  /**
   * Returns true if data collection is allowed for this subscriber.
   */
  fun isDataCollectionEnabled(): Boolean

  /**
   * Must return one of the fixed SubscriberType values.
   */
  fun getSubscriberType(): SubscriberType
}
