/*
 * Reacts to player callbacks from an ExoPlayerFragment. On an error with a live player, it logs a
 * launch-error analytics event and ends passive engagement on the session handler. When the view
 * model has a pending request, it also downloads and opens the document externally. Playback
 * activity toggles passive engagement, and when playback ends the video may be marked complete in
 * the background.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.exoplayer.ExoPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The trainingLoId given here is the id the external fallback opens; the analytics event uses the
 * view model's own trainingLoId instead.
 */
class ExoPlayerFragmentListener(
    private val host: ExoPlayerFragment,
    private val trainingLoId: String
) : PlayerEvents {

    override fun onError(error: PlayerException) {

        val fragment = host

        // When the fragment's player is null, the error is ignored entirely, with no analytics, no
        // engagement change and no fallback.
        if (fragment.player != null) {

            val vm = fragment.getViewModel()

            // ---- 1) Analytics ----
            vm.appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics
                    .AmplitudeEventType
                    .LAUNCH_TRAINING_ERROR,
                AmplitudeEventTracker()
                    .apply {

                        putTrainingErrorProperties(
                            AmplitudeEventTracker
                                .ErrorType
                                .AKAMAI_PLAYER_ERROR,
                            vm.trainingType,
                            vm.trainingLoId,
                            vm.trainingId,
                            vm.isFirstLoad,
                            error.toString() + "." + error
                        )

                        putStringProperty(
                            AmplitudeEventTracker
                                .AmplitudeProperty
                                .PARENT_PAGE,
                            AmplitudeEventTracker
                                .ScreenName
                                .AKAMAI_PLAYER.value
                        )
                    }
            )

            // ---- 2) Session engagement ----
            (fragment.sessionActivity
                ?.sessionHandlerHolder
                ?.getSessionHandler()
                ?.setPassiveEngagement2(false))

            // ---- 3) Offline fallback ----
            if (vm.hasPendingRequest) {

                // The external open happens only when a request is pending; otherwise the error is
                // just logged to analytics and engagement is stopped.
                Timber.Forest
                    .v(
                        "offline inline error so open externally"
                    )

                // ---- 4) Open externally ----
                DocumentOpener(
                    fragment.requireActivity(),
                    vm.user
                        .portal
                        .baseUrl.toString(),
                    AmplitudeEventTracker
                        .ScreenName
                        .AKAMAI_PLAYER.value,
                    null,
                    null,
                    false,
                    vm.appAnalytics,
                    DialogHelper(),
                    CoroutineScopeFactory()
                )
                    .downloadAndOpen(trainingLoId)
            }
        }
    }

    /**
     * Any null link in the session chain makes this a no-op; otherwise the flag is forwarded as
     * given, so a later true can undo the false set in onError.
     */
    override fun setPlaybackActive(active: Boolean) {

        (host.sessionActivity
            ?.sessionHandlerHolder
            ?.getSessionHandler()
            ?.setPassiveEngagement2(active))
    }

    override fun onPlaybackEnded(
        playbackState: Int
    ) {

        // 4 is the ended playback state
        if (playbackState == 4) {

            val fragment = host
            val vm = fragment.getViewModel()

            // The lo id and curriculum event are read here, before the launch, and captured by the
            // coroutine below.
            val loId = vm.trainingLoId

            // The cast throws if the fragment's activity is null or not a BaseSessionActivity,
            // before any completion work starts.
            val activity =
                fragment.activity as BaseSessionActivity

            val curriculum =
                vm.latestCurriculumEvent

            // With auto-complete disabled, reaching the end does nothing.
            val isAutoComplete =
                vm.user
                    .isEnableVideoAutoComplete()

            // ---- VIDEO COMPLETE ----
            if (isAutoComplete) {

                // This runs on the IO dispatcher inside viewModelScope, so the completion call is
                // cancelled if the view model is cleared before it finishes.
                vm.viewModelScope.launch(
                    Dispatchers.IO
                ) {

                    vm.markVideoComplete(
                        loId,
                        curriculum
                    )
                }
            }
        }
    }
}
