/*
 * Base runtime exception for bad fragment arguments, carrying the fragment concerned.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentArgumentException(val fragment: Fragment, message: String) : RuntimeException(message)
