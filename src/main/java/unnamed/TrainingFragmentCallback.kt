/*
 * Routes a single-argument callback to one of three bodies by id. Id 0 updates the progress UI of
 * ImageFragmentModern from a Resource. Id 1 sends a chosen comment action back as a fragment
 * result and closes LxpCommentActionsFragment. Any other id reports whether a TrainingAction's
 * actionId is in an IntArray. Casts of receiver and p1 throw ClassCastException when they do not
 * fit the id.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.details.modernUI.ImageFragmentModern
import com.zalnovik.learning.lxp.socialactions.LxpCommentActionsFragment
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean

/**
 * Shared callback class; [id] selects which body runs against [receiver].
 */
class TrainingFragmentCallback(val receiver: Any?, val id: Int) : (Any?) -> Any {
   override fun invoke(p1: Any?): Any {
      when(id) {
         0 -> {
            val resource = p1 as Resource<*>
            val fragment = receiver as ImageFragmentModern
            when (resource.status) {
               // Success with data expands the content and sets progress from progressPercentage.
               // Success with null data is handled like ERROR.
               ResultStatus.SUCCESS -> {
                  // binding!! throws NullPointerException when binding is null.
                  fragment.binding!!.contentBinding.progressIndicator.hide()
                  fragment.binding!!.contentBinding.progressIndicator.visibility = View.GONE
                  val it = resource.data as CurriculumCompletionProgressBean?
                  if (it != null) {
                     val progress = it.progressPercentage.toInt()
                     fragment.binding!!.contentBinding.setExpanded(true)
                     fragment.binding!!.contentBinding.setProgress(progress)
                  } else {
                     fragment.binding!!.contentBinding.setExpanded(false)
                     fragment.binding!!.contentBinding.progressIndicator.hide()
                     fragment.binding!!.contentBinding.progressIndicator.visibility = View.GONE
                  }
               }
               ResultStatus.ERROR -> {
                  fragment.binding!!.contentBinding.setExpanded(false)
                  fragment.binding!!.contentBinding.progressIndicator.hide()
                  fragment.binding!!.contentBinding.progressIndicator.visibility = View.GONE
               }
               // Loading collapses the content and shows the progress indicator.
               ResultStatus.LOADING -> {
                  fragment.binding!!.contentBinding.setExpanded(false)
                  fragment.binding!!.contentBinding.progressIndicator.visibility = View.VISIBLE
                  fragment.binding!!.contentBinding.progressIndicator.show()
               }
            }
         }
         1 -> {
            val it = p1 as CommentsActions
            val fragment = receiver as LxpCommentActionsFragment
            val result = Bundle()
            result.putParcelable("SELECTED_ACTION",it)
            // If the fragment has no activity, the result is not posted but the fragment is still
            // dismissed.
            fragment.activity?.supportFragmentManager?.setFragmentResult("ACTION_REQUEST",result)
            fragment.dismiss()
         }
         else -> {
            val it = p1 as TrainingAction
            // Returns a Boolean here, while ids 0 and 1 return Unit.
            return (receiver as IntArray).contains(it.actionId)
         }
      }
      return Unit
   }
}
