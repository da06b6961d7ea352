/*
 * Runs the forget-me cleanup for the view model's user as one suspending sequence. It deregisters
 * the notification token, clears offline, training, observation and other per-user data through
 * the repositories, and ends the login, MFA and PIN state. It then deletes the user record,
 * followed by cached items, check-ins, LXP data and the smart-card cache. loadingLiveEvent is
 * posted false first and true last, so observers see true only after every step has returned.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope

class DeleteUserDataLambda(
    val viewModel: LxpDetailViewModel,
    val removeLocal: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveEvent.postValue(false)

        // Built once from the user's id and portal string, then reused at the end for the
        // features, LXP and smart-card removals.
        val portalKey =
            PortalStateHolder.buildKey(
                userId = viewModel.user.id,
                portalString = viewModel.user.portalString,
            )

        // A failed deregistration is only logged, and the cleanup continues either way.
        if (viewModel.azureNotificationsUtil.deregisterToken().await()) {
            Timber.v("SUCCESSFULLY DE-REGISTERED")
        } else {
            Timber.v("ERROR DE-REGISTERED")
        }

        // Awaited, so offline items are gone before the per-user repositories are cleared.
        viewModel.offlineInformationRepository.removeAllOfflineItemsAsync().await()
        viewModel.userMetricsRepository.remove(viewModel.user)

        viewModel.carouselOrderRepository.remove(viewModel.user)
        viewModel.marketingBannerRepository.remove(viewModel.user)
        viewModel.iltRepository.delete(viewModel.user)
        viewModel.trainingActionsRepository.delete()
        viewModel.playlistDetailsRepository.delete(viewModel.user)
        viewModel.trainingRepository.delete(viewModel.user)
        viewModel.trainingDetailRepository.delete(viewModel.user)
        viewModel.curriculumRepository.delete(viewModel.user)
        viewModel.recentlyOpenedRepository.clearAll()
        viewModel.recentlySearchedRepository.clearAll()
        viewModel.trainingIdListRepository.delete(viewModel.user)
        viewModel.iltRepository.deleteMisc(viewModel.user)
        viewModel.curriculumCompletionProgressRepository.delete()

        viewModel.attachmentRepository.removeObservationAttachmentData()
        viewModel.noteRepository.removeObservationNotesData()
        viewModel.observationChecklistRepository.removeObservationChecklistData()
        viewModel.observationChecklistRepository.removeObservationAttachmentPrefData(userName = viewModel.user.portalString)
        viewModel.myObservationRepository.removeMyChecklistData()

        // removeLocal is passed straight into the session clearing. The following two calls delete
        // the MFA once-done and bypass-token entries keyed by the user's uniqueKey from secure
        // storage.
        viewModel.loginUtil.clearLoginSession(viewModel.user, viewModel.loginBackupSessionUtil, removeLocal, true)
        viewModel.loginUtil
            .mfaStore.secureStorage.delete(
                MfaBypassStore.mfaOnceDoneKey(viewModel.user.uniqueKey),
            )
        viewModel.loginUtil
            .mfaStore.secureStorage.delete(
                MfaBypassStore.bypassTokenKey(viewModel.user.uniqueKey),
            )
        viewModel.loginBackupSessionUtil.clearPinSession(viewModel.user)

        viewModel.featuresRepository.removeFeatures(portalKey)
        viewModel.skillsPermissionsRepository.removeSkillsPermissions()

        // The success analytics event is logged only after the user record deletion returns.
        viewModel.userRepository.deleteUser(viewModel.user)
        viewModel.appAnalytics.logAmplitudeEventWithProperties(
            AmplitudeEventType.FORGET_ME_SUCCESS,
            AmplitudeEventTracker(),
        )
        viewModel.storage.delete(viewModel.lazyCachedItems.value)

        viewModel.checkInsRepository.deleteAllCheckInsData()
        // LXP access is read from the held user object after the record deletion above. The result
        // decides how deleteLxpData treats the portal's LXP data.
        val isLxpAuthenticationAvailable = viewModel.user.canAccessLXPExperience()
        viewModel.galaxyConfigurationsRepository.deleteLxpData(portalKey, true, isLxpAuthenticationAvailable)

        viewModel.clearSmartCardCache(portalKey)
        // Reached only when no step above threw, so a failure leaves the last posted value false.
        viewModel.loadingLiveEvent.postValue(true)
    }
}
