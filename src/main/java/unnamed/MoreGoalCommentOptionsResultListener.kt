/*
 * Turns the chosen comment option into a fragment result for the requesting screen, then closes
 * the options fragment.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment

class MoreGoalCommentOptionsResultListener(
    val fragment: MoreGoalCommentOptionsFragment
) : OptionSelectionListener<ImageUrls> {
    override fun onOptionSelected(data: ImageUrls) {
        val titleRes = data.titleRes
        // Only the edit and delete title resources map to a result string; any other resource
        // yields an empty string, which is still sent.
        val optionSelected = when (titleRes) {
            R.string.edit_comment -> "Edit_Comment"
            R.string.delete_comment -> "Delete_Comment"
            else -> ""
        }
        // No result is sent when the fragment is detached from its activity; the result key is the
        // request type from the fragment's arguments.
        fragment.activity?.let { activity ->

            activity.supportFragmentManager?.setFragmentResult(
                fragment.args.value.requestType,
                Bundle().apply {
                    putSerializable("key_goal_comment_more_options", optionSelected)
                }
            )
        }
        // Dismissal is posted to the main thread 100 ms later, whether or not a result was sent.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.dismissOptions()
        }, 100)
    }
}
