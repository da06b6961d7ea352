/*
 * Menu provider for a LearningAssessmentBaseFragment: it empties the menu on creation, tells the
 * owning MainActivity when activityRef still yields one, and handles no item selections.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.zalnovik.learning.assessment.LearningAssessmentBaseFragment
import com.zalnovik.learning.main.MainActivity

class MenuCallbackHandler(val fragment: LearningAssessmentBaseFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
        // A referenced object of another type throws ClassCastException here.
        val activity: MainActivity? = fragment.activityRef?.get() as MainActivity?
        if (activity != null) {
            activity.onFragmentMenuCreated()
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves every selection to other handlers.
        return false
    }
}
