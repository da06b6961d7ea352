/*
 * Binds the assessment intro screen's texts and start button, looking up each view once by id
 * under the root when inflate builds the binding. It holds only these references and writes to no
 * view itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/** Binding of fragment_learning_assessment_intro.xml (LearningAssessmentIntroFragment). Written from its callers. */
class FragmentLearningAssessmentIntroBinding private constructor(private val rootView: View) : ViewBinding {
    val titleView: TextView = rootView.findViewById(R.id.titleView)
    /**
     * Typed as a plain View, so callers get only View members such as visibility unless they cast.
     */
    val instructionsLayout: View = rootView.findViewById(R.id.instructionsLayout)
    val instructionsView: TextView = rootView.findViewById(R.id.instructionsView)
    val attemptsText: TextView = rootView.findViewById(R.id.attemptsText)
    val questionsText: TextView = rootView.findViewById(R.id.questionsText)
    val entriesLabel: TextView = rootView.findViewById(R.id.entriesLabel)
    val entriesInfo: TextView = rootView.findViewById(R.id.entriesInfo)
    val entriesText: TextView = rootView.findViewById(R.id.entriesText)
    val startButton: Button = rootView.findViewById(R.id.startButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * attachToParent goes to LayoutInflater unchanged, so the root is the inflated layout only
         * when it is false or parent is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLearningAssessmentIntroBinding(inflater.inflate(R.layout.fragment_learning_assessment_intro, parent, attachToParent))
    }
}
