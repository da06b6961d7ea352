/*
 * Binds the event details screen's views by id, looking each one up once under the root when
 * inflate builds the binding. The due date and status rows sit in their own included block, so
 * DueDateStatusBinding searches only under the view found by R.id.dueDateLayout. The binding holds
 * nothing beyond these references and sets no values itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.TrainingActionButton

/** Binding of fragment_event_details.xml (EventDetailsFragment). Written from its callers. */
class FragmentEventDetailsBinding private constructor(private val rootView: View) : ViewBinding {

    /** The due date and status rows (layout_due_date_status). */
    class DueDateStatusBinding(root: View) {
        /**
         * root here is the included block's view, so these ids resolve only inside it; a view with
         * the same id elsewhere on the screen would not be matched.
         */
        val tvDueDateValue: TextView = root.findViewById(R.id.tvDueDateValue)
        val statusGroup: View = root.findViewById(R.id.statusGroup)
        val tvStatusValue: TextView = root.findViewById(R.id.tvStatusValue)
    }

    val toolbar: MaterialToolbar = rootView.findViewById(R.id.toolbar)
    val swipeRefreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    /**
     * The view pager and the primary action button each get their own pair of guidelines, separate
     * from the screen's guidelineLeft and guidelineRight.
     */
    val guidelineLeftViewPager: Guideline = rootView.findViewById(R.id.guidelineLeftViewPager)
    val guidelineRightViewPager: Guideline = rootView.findViewById(R.id.guidelineRightViewPager)
    val guidelineLeftPrimaryAction: Guideline = rootView.findViewById(R.id.guidelineLeftPrimaryAction)
    val guidelineRightPrimaryAction: Guideline = rootView.findViewById(R.id.guidelineRightPrimaryAction)
    val thumbnail: ImageView = rootView.findViewById(R.id.thumbnail)
    val type: TextView = rootView.findViewById(R.id.type)
    val eventTitle: TextView = rootView.findViewById(R.id.eventTitle)
    val trainingDuration: TextView = rootView.findViewById(R.id.trainingDuration)
    val loDetailsInActive: TextView = rootView.findViewById(R.id.loDetailsInActive)
    val mobileEnabledWarningMessage: TextView = rootView.findViewById(R.id.mobileEnabledWarningMessage)
    val dueDateSection: LinearLayout = rootView.findViewById(R.id.dueDateSection)
    /**
     * Built during construction in declaration order, so the dueDateLayout lookup and the three
     * lookups inside it run in the same pass as the other fields.
     */
    val dueDateLayout = DueDateStatusBinding(rootView.findViewById(R.id.dueDateLayout))
    val requestExemptionPendingTextView: TextView = rootView.findViewById(R.id.requestExemptionPendingTextView)
    val eventDescriptionParent: LinearLayout = rootView.findViewById(R.id.eventDescriptionParent)
    val eventDescription: TextView = rootView.findViewById(R.id.eventDescription)
    val primaryActionButton: TrainingActionButton = rootView.findViewById(R.id.primaryActionButton)
    val eventDetailTabs: TabLayout = rootView.findViewById(R.id.eventDetailTabs)
    val eventDetailViewPager: ViewPager2 = rootView.findViewById(R.id.eventDetailViewPager)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The view LayoutInflater returns becomes the root; with attachToParent true and a parent
         * given, that is the parent itself, and every lookup starts from there.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentEventDetailsBinding(inflater.inflate(R.layout.fragment_event_details, parent, attachToParent))
    }
}
