/*
 * Resolves a training for a file deep link and drives isLaunching and navigationState on the view
 * model.
 */
package unnamed

import android.net.Uri

class SaveTrainingFileTask(private val viewModel: MainActivityViewModel, private val trainingId: String, private val file: Uri) {

    suspend operator fun invoke() {
        viewModel.isLaunching.value = true
        val result = viewModel.fetchTrainingMobileInfo(trainingId)
        val _result = result.first
        val training = result.second
        // A false first value sends the user to the local file, and the file is attached even when
        // training is null.
        if (!_result) {
            viewModel.isLaunching.value = false
            viewModel.navigationState.value = DeeplinkNavigationModel(trainingId, DeeplinkDestination.LocalFile, training).apply {
                deeplinkFilePath = file
            }
        } else {
            // When the fetch succeeds but returns no training, no navigation is emitted.
            if (training != null) {
                viewModel.navigationState.value = DeeplinkNavigationModel(trainingId, DeeplinkDestination.TrainingDetail, training)
            }
            viewModel.isLaunching.value = false
        }
    }
}
