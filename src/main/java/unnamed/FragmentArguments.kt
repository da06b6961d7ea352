package unnamed

import androidx.fragment.app.Fragment

/** The fragment's argument [key] (null when absent). */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.intent(key: String): T = arguments?.get(key) as T
