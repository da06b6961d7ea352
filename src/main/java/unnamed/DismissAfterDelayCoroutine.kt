package unnamed

import kotlinx.coroutines.delay

class DismissAfterDelayCoroutine(private val f: PersonalNoteListFragment) {
    suspend fun run() {
        // The delay runs only when the keyboard was open. Otherwise the fragment pops right away.
        if (KeyboardUtils.isKeyboardShown(f.requireActivity())) {
            ViewUtils.hideKeyboard(f.binding!!.root)
            // Give some time for the animation to finish
            delay(200)
        }
        NavigationUtils.findNavController(f).popBackStack()
    }
}
