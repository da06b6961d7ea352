/*
 * On click, navigates from the clicked view's NavController to the save-for-later list, passing no
 * arguments or navigation options.
 */
package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.zalnovik.learning.R

class SaveForLaterClickListener : View.OnClickListener {
        override fun onClick(it: View) {
            val bundle = null
            val options = null
            it.findNavController().navigate(R.id.saveForLaterList, bundle, options)
        }
    }
