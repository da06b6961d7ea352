/*
 * Closes a PersonalNoteListFragment: if the keyboard is open, it hides it and waits 200 ms, then
 * pops the fragment's navigation back stack.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay

class DismissAfterDelayCoroutine(private val f: PersonalNoteListFragment) {
    suspend fun run() {
        if (KeyboardUtils.isKeyboardOpen(f.requireActivity())) {
            f.binding!!.root.hideKeyboard()
            // Give some time for the animation to finish
            delay(200)
        }
        NavHostFragment.findNavController(f).popBackStack()
    }
}
