/*
 * Observes Resource updates for one of two fragments chosen by type: 0 drives a
 * GoalDetailsFragment, any other value a PastDueFragment. On the goal path, status ordinal 0 shows
 * loading. Ordinal 1 shows a snackbar when checkNetworkOrToast returns true, then resyncs the seek
 * bar and progress text, and ordinal 2 does nothing. On the past-due path, the first
 * TrainingIdList starts loadTrainings with a callback into the adapter. An empty list clears the
 * adapter on success or error.
 */
package unnamed

import timber.log.Timber

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment
import com.google.android.material.snackbar.Snackbar

class FragmentStateObserver(
  @JvmField val fragment: Fragment,
  @JvmField val type: Int
) : Observer<Resource<Any?>?> {

  override fun onChanged(resource: Resource<Any?>?) {
    when (type) {
      0 -> {
        val goalFragment = fragment as GoalDetailsFragment

        // On the goal path a null resource throws here; the past-due path logs it instead.
        when (resource!!.status.ordinal) {
          0 -> {
            goalFragment.showLoading()
          }
          1 -> {
            if (goalFragment.checkNetworkOrToast()) {
              val binding = goalFragment.binding!!
              val seekBar = binding.goalProgressSeekBar
              var message = resource.message
              if (message == null) {
                val fallbackMessage = goalFragment.getString(R.string.login_something_went_wrong)
                message = fallbackMessage
              }

              // Duration -1 is Snackbar.LENGTH_SHORT.
              Snackbar.make(seekBar, message, -1).show()
            }

            val currentBinding = goalFragment.binding!!
            val progressSeekBar = currentBinding.goalProgressSeekBar
            // Visibility 0 is View.VISIBLE. Progress is truncated for the seek bar, so 42.7 sets
            // 42.
            if (progressSeekBar.visibility == 0) {
              val progressBinding = goalFragment.binding!!
              val seekBar = progressBinding.goalProgressSeekBar
              seekBar.setProgress(goalFragment.progress.toInt())
            }

            val textBinding = goalFragment.binding!!
            val progress = goalFragment.progress
            val decimalPlaces = goalFragment.decimalPlaces()
            // With decimalPlaces 2 the pattern is "%.2f", so 42.7 shows "42.70".
            val progressText = String.format("%." + decimalPlaces + 'f', progress)
            textBinding.setProgressText(progressText)
          }
          2 -> {
          }
          else -> {
            throw NoWhenBranchMatchedException()
          }
        }
      }
      else -> {
        val pastDueFragment = fragment as PastDueFragment
        val adapter = pastDueFragment.pastDueTrainingAdapter

        if (resource != null) {
          val trainingIdLists = resource.data as List<*>?
          if (trainingIdLists != null) {
            val model = trainingIdLists.firstOrNull() as TrainingIdList?
            if (model != null) {
              val viewModel = pastDueFragment.viewModel
              loadTrainings(viewModel, model, TrainingListCallback(model, resource, adapter, pastDueFragment))
              return
            }

            val status = resource.status
            // Any other status leaves the adapter as it is.
            if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
              TrainingAdapter.submitTrainingData(adapter, emptyList(), false)
              pastDueFragment.updateEmptyState()
            }

            // Reached when the data list is empty.
            Timber.v("PastDueDateFragment FLOW $status saved -> resource data trainingIdLists is null")
            return
          }
        }
        // Reached when the resource itself is null.
        Timber.v("PastDueDateFragment FLOW saved -> resource is null")
      }
    }
  }
}
