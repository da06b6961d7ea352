/*
 * Handles the search box's editor action. It notifies the fragment, copies the box text into the
 * view model's searchQuery, hides the keyboard and returns true so the action counts as consumed.
 */
package unnamed

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalnovik.learning.qrCode.InstructorSessionFragment

class EditorActionListener(
    val fragment: InstructorSessionFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(fragment) {
        val variableList = this
        variableList.onSearchSubmitted()
        val variableList2 = variableList.viewModel
        // binding must be non-null here, because !! throws otherwise.
        val getroot2 = variableList.binding!!
        val toString2 = getroot2.searchBox.text.toString()
        variableList2.searchQuery.value = toString2
        val activity: FragmentActivity = variableList.requireActivity()
        activity.hideKeyboard()
        true
    }
}
