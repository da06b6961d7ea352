/*
 * Reacts to each Resource it receives by branching on its status. Success and loading results go
 * to the fragment's showCarousels. An error sets the subtitle from a string resource, passes null
 * to the training adapter, and disables scrolling on the fragment's recycler view. A null resource
 * is ignored without logging.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningBaseRecyclerView
import com.zalnovik.learning.transcript.LearningsFragment

/**
 * Shows loaded carousels in LearningsFragment and resets its list on error.
 */
class CarouselObserver (learningsFragment: LearningsFragment):ChangeObserver<Resource<*>>
{
    //region VARIABLES    =============================   DECLARATION    ============================================
    val fragment: LearningsFragment = learningsFragment
    //endregion

    override fun onChanged(resource: Resource<*>?) {
        if(resource!=null)
        {
            val status: Status = resource.status
            // isNull is used only in the log lines, to record whether the resource carried data.
            val isNull: Boolean = resource.data == null
            Logger.info("LearningsFragment -> (observeCarousels) $status")

            when (status) {
                // LOADING is grouped with SUCCESS, so an in-progress resource is handed to
                // showCarousels the same way as a finished one.
                Status.SUCCESS, Status.LOADING -> {
                    Logger.info("LearningsFragment -> (observeCarousels) $status  isNull ?? $isNull")
                    fragment.showCarousels(resource)
                }
                Status.ERROR -> {
                    fragment.binding.subtitleText.text =
                        fragment.getString(R.string.string_user_metrics_zero)
                    fragment.trainingAdapter.C(null)
                    val recyclerView: LearningBaseRecyclerView = fragment.binding.recyclerView
                    recyclerView.isScrollEnabled = false
                    recyclerView.u0(0)
                    Logger.info("LearningsFragment -> (observeCarousels) $status  isNull ?? $isNull")
                }
                else
                ->{
                    // Any status other than SUCCESS, LOADING or ERROR throws instead of being
                    // silently ignored.
                    throw   NoWhenBranchMatchedException()
                }
            }
        }
    }
}
