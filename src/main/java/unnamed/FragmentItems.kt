/*
 * Pairs a fragment with a title that can be changed later.
 */
package unnamed

import androidx.fragment.app.Fragment

data class FragmentItems(val fragment:Fragment, var title:String)
