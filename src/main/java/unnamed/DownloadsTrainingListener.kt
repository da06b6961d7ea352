/*
 * Submits loaded training data to the downloads adapter, then invalidates the activity menu so it
 * is rebuilt for the new list.
 */
package unnamed

import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsTrainingListener(
    private val fragment: DownloadsListFragment
) : BaseTrainingViewModel.OnTrainingDataAvailableListener {

    override fun onTrainingsLoaded(trainingData: ArrayList<*>) {
        fragment.downloadsTrainingAdapter.submitList(trainingData)
        fragment.requireActivity().invalidateMenu()
    }
}
