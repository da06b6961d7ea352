/*
 * Any click finds the NavController from the clicked view and navigates to the pastDueList
 * destination with no arguments or options.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation

import com.zalnovik.learning.R

class PastDueClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val navController = Navigation.findNavController(view)
        navController.navigate(R.id.pastDueList, null as Bundle?, null)
    }
}
