/*
 * Builds and logs a session-start event whenever session details update. onUpdate launches a
 * coroutine on the background dispatcher and checks sampling, which first fetches settings. It
 * then gathers the installation ID and auth token, the data collection status of each SDK and the
 * application info into a SessionEvent2 for the GDT logger.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DataCollectionState.COLLECTION_DISABLED
import unnamed.DataCollectionState.COLLECTION_ENABLED
import unnamed.DataCollectionState.COLLECTION_SDK_NOT_INSTALLED

class SessionEventReporter internal constructor(
  private val firebaseApp: FirebaseApp,
  private val firebaseInstallations: FirebaseInstallationsApi,
  private val sessionSettings: SessionSettings,
  private val eventGDTLogger: EventGDTLogger,
  private val backgroundDispatcher: CoroutineContext
) : UpdateListener {
  override fun onUpdate(sessionDetails: SessionDetails) {
    CoroutineScope(backgroundDispatcher).launch {
      if (!isSamplingEnabled()) {
        return@launch
      }

      val firebaseInstallationId: FirebaseInstallationInfo =
        FirebaseInstallationInfo.fetch(firebaseInstallations)

      val subscribers = SettingsRepository.getSubscribers()
      // Each subscriber type maps to COLLECTION_SDK_NOT_INSTALLED when it is absent from the map,
      // and otherwise to enabled or disabled by its own isDataCollectionEnabled flag.
      val collectionStatus = DataCollectionStatus(
        performance = when(subscribers[Subscriber.SubscriberType.PERFORMANCE]){
          null ->
            COLLECTION_SDK_NOT_INSTALLED
          else ->
            when(subscribers[Subscriber.SubscriberType.PERFORMANCE]!!.isDataCollectionEnabled){
              true ->
                COLLECTION_ENABLED
              false ->
                COLLECTION_DISABLED
            }
        },
        crashlytics = when(subscribers[Subscriber.SubscriberType.CRASHLYTICS]){
          null ->
            COLLECTION_SDK_NOT_INSTALLED
          else ->
            when(subscribers[Subscriber.SubscriberType.CRASHLYTICS]!!.isDataCollectionEnabled
            ) {
              true -> COLLECTION_ENABLED
              false -> COLLECTION_DISABLED
            }
        },
        samplingRate = sessionSettings.samplingRate()
      )

      val sessionEvent = SessionEvent2(
        eventType = SessionEvent2.SessionEventType.SESSION_START,
        sessionInfo = SessionInfo(
          sessionId = sessionDetails.sessionId,
          firstSessionId = sessionDetails.firstSessionId,
          sessionIndex = sessionDetails.sessionIndex,
          eventTimestampUs = sessionDetails.eventTimestampUs,
          dataCollectionStatus = collectionStatus,
          firebaseInstallationId = firebaseInstallationId.id,
          firebaseAuthenticationToken = firebaseInstallationId.authToken
        ),
        applicationInfo = ApplicationInfoProvider.getApplicationInfo(firebaseApp)
      )

      // Only RuntimeException from the logger is swallowed, so a failed log drops this event
      // without failing the coroutine.
      try {
        eventGDTLogger.log(sessionEvent)
      } catch (e: RuntimeException) {
        // logging failures are ignored
      }
    }
  }

  private suspend fun isSamplingEnabled(): Boolean {
    sessionSettings.fetchSettings()
    // The local setting wins over the remote one, and sampling is on when both are null. The event
    // is then kept only if the configured rate is at least this process's random draw; for
    // example, rate 0.3 and draw 0.5 gives false.
    if (sessionSettings.localSamplingEnabled() ?: sessionSettings.remoteSamplingEnabled() ?: true) {
      return sessionSettings.samplingRate() >= samplingRate
    }
    return false
  }

  companion object {
    private val sessionIndex = 0
    /**
     * Drawn once in [0, 1) when the companion initialises, so every event in the process gets the
     * same sampling decision.
     */
    private val samplingRate = Math.random()
  }
}
