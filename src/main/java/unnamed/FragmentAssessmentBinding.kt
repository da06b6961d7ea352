/*
 * Wraps the assessment layout's root and resolves the previous, next and questions buttons and the
 * side navigation views by id once, at construction; inflate is the only way to build one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.R

/** Binding of fragment_assessment.xml (AssessmentFragment). Written from its callers. */
class FragmentAssessmentBinding private constructor(private val rootView: View) : ViewBinding {
    val buttonPrev: Button = rootView.findViewById(R.id.buttonPrev)
    val buttonNext: Button = rootView.findViewById(R.id.buttonNext)
    val buttonQuestions: Button = rootView.findViewById(R.id.buttonQuestions)
    val sideNavigationPanel: View = rootView.findViewById(R.id.sideNavigationPanel)
    val sideNavigation: FilterView = rootView.findViewById(R.id.sideNavigation)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attachToParent is true and parent is non-null, LayoutInflater returns the parent
         * itself, so the root that is kept and searched is the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAssessmentBinding(inflater.inflate(R.layout.fragment_assessment, parent, attachToParent))
    }
}
