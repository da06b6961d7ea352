package unnamed

import com.zalnovik.learning.LearningApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Forget me (the More menu's confirm step, MultiCaseFunction0 case 3): removes the signed-in user's data from
 * the device, in the order of [DeleteUserDataLambda], with the repositories that MainActivity's view model and
 * the app's object graph hold. The sign-out of the portal sessions runs only when [isOnline]; the local
 * session, MFA and PIN keys are cleared either way. The user record goes last but the LXP data.
 */
suspend fun byPassConnectivity(viewModel: MainActivityViewModel, isOnline: Boolean) = withContext(Dispatchers.IO) {
    val app = LearningApp.component!!
    val user = viewModel.user
    val loginBackupSessionUtil = app.authSessionManager.get()

    // Built once, before the user record is deleted, and reused for feature and LXP cleanup.
    val portalKey = PortalStateHolder.buildKey(user.id, user.portalString)

    // A failed token call is only logged; cleanup goes on either way.
    if (app.pushTokenProvider.get().deregisterToken().await()) {
        Timber.v("SUCCESSFULLY DE-REGISTERED")
    } else {
        Timber.v("ERROR DE-REGISTERED")
    }

    // Awaited so that offline items are gone before the per-user repositories are cleared.
    viewModel.trainingOfflineInformationRepository.removeAllOfflineItemsAsync().await()
    viewModel.userMetricsRepository.remove(user)
    viewModel.trainingActionsRepository.delete()
    viewModel.trainingRepository.delete(user)
    viewModel.trainingDetailRepository.delete(user)
    app.session.trainingIdListRepository.get().delete(user)
    viewModel.noteRepository.removeObservationNotesData()

    viewModel.loginUtil.clearLoginSession(user, loginBackupSessionUtil, isOnline, true)
    viewModel.loginUtil.mfaStore.secureStorage.remove(MfaBypassStore.mfaOnceDoneKey(user.uniqueKey))
    viewModel.loginUtil.mfaStore.secureStorage.remove(MfaBypassStore.bypassTokenKey(user.uniqueKey))
    loginBackupSessionUtil.clearPinSession(user)

    app.featuresRepository.get().removeFeatures(portalKey)

    // Runs only after the session, MFA and PIN data keyed by this user have been cleared.
    viewModel.userRepository.deleteUser(user)
    viewModel.appAnalytics.logAmplitudeEventWithProperties(
        AppAnalytics.AmplitudeEventType.FORGET_ME_SUCCESS,
        AmplitudeEventTracker(),
    )

    viewModel.checkInsRepository.deleteAllCheckInsData()
    app.galaxyConfigurationsRepository.get().deleteLxpData(portalKey, true, user.canAccessLXPExperience())
}
