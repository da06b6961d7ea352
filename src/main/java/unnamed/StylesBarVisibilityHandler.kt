/*
 * Shows or hides a note fragment's styles bar together with the activity's bottom bar, and anchors
 * the note container to the bar or to no view.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.main.MainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StylesBarVisibilityHandler(private val fragment: PersonalNoteListFragment) : (Boolean) -> Unit {

    override fun invoke(isStylesBarVisible: Boolean) {
        if (isStylesBarVisible) {
            (fragment.activity as? MainActivity)?.showBottomBar()
            
            fragment.binding!!.stylesbar.show()
            
            // The scroll reset runs in a coroutine tied to the view lifecycle, so it is cancelled
            // if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.resetNoteScrollToCursor()
            }
            
            fragment.setNoteContainerAnchor(fragment.binding!!.stylesbar.id)
        }
        else {
            (fragment.activity as? MainActivity)?.hideBottomBar()
            
            fragment.binding!!.stylesbar.hide()
            fragment.setNoteContainerAnchor(View.NO_ID)
        }
    }
}
