/*
 * Receives the trainings loaded for a playlist and hands them to the adapter. It asks the playlist
 * fragment to show its empty view when no training came back.
 */
package unnamed

import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.Training

class PlaylistLearningsCallback(val playlistItems:PlaylistItemsList, val mPlaylistResource: Resource<PlaylistItemsList>, val mAdapter:TrainingAdapter, val listener:PlaylistItemsFragment):TrainingDataLoader.OnTrainingDataAvailableListener {
	override fun onTrainingsLoaded(trainingData:ArrayList<Training>) {
		// Counts the ids in the playlist itself, not the loaded trainings, and the count is used
		// only in the log line.
		val trainingIds = playlistItems.trainingIds.size
		hk3.a.a("LearningsFragment FLOW " + mPlaylistResource.status + "-> playlist items list of learnings " + trainingIds)
		TrainingAdapter.submitTrainingData(mAdapter, trainingData, true)
		if (trainingData.isEmpty()) {
			listener.updateEmptyView()
		}
	}
}
