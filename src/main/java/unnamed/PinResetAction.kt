/*
 * Resets PIN entry by marking the PIN invalid, clearing the typed text and setting the title to
 * the confirm prompt.
 */
package unnamed

import android.text.Editable
import com.zalnovik.learning.R
import com.zalnovik.learning.pin.PinFragment

class PinResetAction(val fragment: PinFragment, val pin: Editable) : Function0<Unit> {
    override fun invoke() {
        fragment.pinViewModel.isPinValid = false
        pin.clear()
        val binding = fragment.binding
        // binding!! throws NullPointerException if the fragment's binding is null when this runs.
        binding!!.pinTitle.setText(fragment.getString(R.string.pin_confirm_title))
    }

}
