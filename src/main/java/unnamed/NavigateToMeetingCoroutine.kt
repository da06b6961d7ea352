/*
 * Leaves the topic comment screen: closes the soft keyboard if it is open, posts
 * "keyTopicDetailToMeetingDetail" on the activity's fragment manager, then pops this fragment's
 * back stack. It runs from the fragment's back callback on the main dispatcher.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

class NavigateToMeetingCoroutine(val fragment: TopicCommentFragment) {

    suspend fun run() {
        // Hide keyboard (if shown)
        if (KeyboardUtils.isKeyboardOpen(fragment.requireActivity())) {
            val activity = fragment.requireActivity()
            activity.getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
            // Pauses 200 ms after the hide request before the result is posted and the screen is
            // popped.
            delay(200)
        }
        // back navigation
        val bundle = Bundle()
        bundle.putBoolean("navigatedFromTopicDetail", !fragment.notNavigatedFromTopicDetail)
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "keyTopicDetailToMeetingDetail",
            bundle
        )
        fragment.findNavController().popBackStack()
    }
}
