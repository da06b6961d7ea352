/*
 * Turns player callbacks for a YoutubePlayerFragment into passive-engagement flags on the session
 * handler, training completion and analytics. b stores the player on the fragment, passes its
 * videoId to qI3.a and sets engagement true. e sets engagement true on PLAYING and false on PAUSED
 * and ENDED. On ENDED it also completes the training on Dispatchers.IO, but only when
 * auto-complete is enabled and the network is connected. f logs a LAUNCH_TRAINING_ERROR event and
 * sets engagement false. A null activity, provider or handler skips the engagement call.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.youtube.YoutubePlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class YoutubePlayerListener(val youtubePlayerFragment: YoutubePlayerFragment) :
	a0() {

	override fun b(youTubePlayer: eI3) {
		youtubePlayerFragment.youTubePlayer = youTubePlayer
		youtubePlayerFragment.videoId?.let {
			qI3.a(
				youTubePlayer,
				if (youtubePlayerFragment.lifecycle.b() == xD1.b.RESUMED) true else false,
				it, 0f
			)
		}
		youtubePlayerFragment.sessionActivity?.sessionHandlerProvider?.sessionHandler?.setPassiveEngagement2(true)

	}

	override fun e(
		youTubePlayer: eI3,
		state: hr2
	) {
		when (state) {
			hr2.ENDED -> {
				Timber.w("onEnded() ")
				youtubePlayerFragment.sessionActivity?.sessionHandlerProvider?.sessionHandler?.setPassiveEngagement2(false)
				youtubePlayerFragment.viewModel.run {
					val trainingLoId = youtubePlayerFragment.viewModel.trainingLoId
					// The fragment must be hosted by a BaseSessionActivity.
					val activity = youtubePlayerFragment.activity as BaseSessionActivity
					val metadata = youtubePlayerFragment.args.value.curriculumMetadata
					if (user.isEnableVideoAutoComplete() && networkUtil.isConnected()) {
						YA3.b(this).launch(Dispatchers.IO) {
							completeTraining(trainingLoId, metadata)
						}
					}
				}
			}
			hr2.PLAYING -> {
				Timber.w("onPlaying() ")
				youtubePlayerFragment.sessionActivity?.sessionHandlerProvider?.sessionHandler?.setPassiveEngagement2(true)
			}
			hr2.PAUSED -> {
				Timber.w("onPaused()")
				youtubePlayerFragment.sessionActivity?.sessionHandlerProvider?.sessionHandler?.setPassiveEngagement2(false)
			}
			else -> {}
		}
	}

	override fun f(
		youTubePlayer: eI3,
		error: gr2
	) {
		Timber.v(" Youtube Player failed to initialized")
		youtubePlayerFragment.run {
			viewModel.appAnalytics.logAmplitudeEventWithProperties(
				AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ERROR,
				AmplitudeEventTracker().apply {
					putTrainingErrorProperties(
						AmplitudeEventTracker.ErrorType.YOUTUBE_FAILED,
						origin = viewModel.origin,
						label = viewModel.trainingLoId,
						details = viewModel.details, showLoading = viewModel.showLoading,
						message = error.toString()
					)
					putStringProperty(
						AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE,
						AmplitudeEventTracker.ScreenName.YOUTUBE_PLAYER.value
					)
				}
			)
		}
		youtubePlayerFragment.sessionActivity?.sessionHandlerProvider?.sessionHandler?.setPassiveEngagement2(false)
	}

}
