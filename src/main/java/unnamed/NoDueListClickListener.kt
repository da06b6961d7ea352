package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.zalnovik.learning.R

/**
 * A click listener that navigates to the no-due list.
 */
class NoDueListClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // view must not be null, or this throws NullPointerException.
        view!!.findNavController().navigate(R.id.noDueList, null, null)
    }
}
