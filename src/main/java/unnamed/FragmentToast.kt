package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows [message] as a toast of the given length (Toast.LENGTH_SHORT / LENGTH_LONG) over [fragment].
 */
fun showToast(duration: Int, fragment: Fragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, duration).show()
}
