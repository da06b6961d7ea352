/*
 * Holds the session details screen's views, each found by id once when the binding is built: the
 * toolbar, pull-to-refresh, guidelines, header texts, the primary action button, and the tabs with
 * their pager. The status row's nested binding searches only beneath its own container, so its ids
 * need to be unique only within that row. A binding is made only through inflate, and getRoot
 * returns whatever view the inflater gave back.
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

/** Binding of fragment_session_details.xml (SessionDetailsFragment). Written from its callers. */
class SessionDetailsBinding private constructor(private val rootView: View) : ViewBinding {

    /** The status row (its label, value and group). */
    class SecondaryInfoBinding(root: View) {
        val secondLabelGroup: View = root.findViewById(R.id.secondLabelGroup)
        val secondLabel: TextView = root.findViewById(R.id.secondLabel)
        val secondValue: TextView = root.findViewById(R.id.secondValue)
    }

    /**
     * Properties resolve in declaration order during construction; a view missing from the layout
     * makes construction throw, since every type here is non-null.
     */
    val toolbar: MaterialToolbar = rootView.findViewById(R.id.toolbar)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val guidelineLeftViewPager: Guideline = rootView.findViewById(R.id.guidelineLeftViewPager)
    val guidelineRightViewPager: Guideline = rootView.findViewById(R.id.guidelineRightViewPager)
    val guidelineLeftPrimaryAction: Guideline = rootView.findViewById(R.id.guidelineLeftPrimaryAction)
    val guidelineRightPrimaryAction: Guideline = rootView.findViewById(R.id.guidelineRightPrimaryAction)
    val thumbnail: ImageView = rootView.findViewById(R.id.thumbnail)
    val trainingType: TextView = rootView.findViewById(R.id.trainingType)
    val sessionTitle: TextView = rootView.findViewById(R.id.sessionTitle)
    val trainingDuration: TextView = rootView.findViewById(R.id.trainingDuration)
    val mobileEnabledWarningMessage: TextView = rootView.findViewById(R.id.mobileEnabledWarningMessage)
    /**
     * The secondaryInfo container is found first, and then its three children are looked up
     * beneath it. If the container is absent, passing null as the non-null root throws.
     */
    val secondaryInfo = SecondaryInfoBinding(rootView.findViewById(R.id.secondaryInfo))
    val requestExemptionPendingTextView: TextView = rootView.findViewById(R.id.requestExemptionPendingTextView)
    val sessionSchedule: TextView = rootView.findViewById(R.id.sessionSchedule)
    val sessionLocation: TextView = rootView.findViewById(R.id.sessionLocation)
    val sessionSeats: TextView = rootView.findViewById(R.id.sessionSeats)
    val offlineStatus: TextView = rootView.findViewById(R.id.offlineStatus)
    val sessionDescriptionParent: LinearLayout = rootView.findViewById(R.id.sessionDescriptionParent)
    val sessionDescription: TextView = rootView.findViewById(R.id.sessionDescription)
    val primaryActionButton: TrainingActionButton = rootView.findViewById(R.id.primaryActionButton)
    val sessionDetailTabs: TabLayout = rootView.findViewById(R.id.sessionDetailTabs)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent instead of the inflated layout,
         * so the lookups and getRoot then act on the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SessionDetailsBinding(inflater.inflate(R.layout.fragment_session_details, parent, attachToParent))
    }
}
