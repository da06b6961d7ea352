package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.assessment.AssessmentFragment

/**
 * Shows or hides the "Previous" navigation button according to the observed value.
 */
class PrevButtonObserver(private val fragment: AssessmentFragment) : Observer<Boolean> {
    /**
     * GONE rather than INVISIBLE, so a hidden button takes up no layout space.
     */
    override fun onChanged(canMovePrev: Boolean) {
        fragment.binding.buttonPrev.visibility = if (canMovePrev) View.VISIBLE else View.GONE
    }
}
