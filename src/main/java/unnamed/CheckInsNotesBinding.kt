/*
 * Holds the views of the follow-ups layout, each looked up by id as a property when the binding is
 * built. Only inflate creates a binding, and the layout's root must be a ConstraintLayout or the
 * cast throws.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R

/**
 * A meeting's follow-ups with their open / completed tabs (fragment_follow_ups_meeting_detail.xml).
 */
class CheckInsNotesBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val checkInInfoView: View = rootView.findViewById(R.id.checkInInfoView)
    val readOnlyInfoText: TextView = rootView.findViewById(R.id.readOnlyInfoText)
    val tabsForFollowUps: TabLayout = rootView.findViewById(R.id.tabsForFollowUps)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckInsNotesBinding {
            // Inflating with attach set to false and adding afterwards still takes parent's layout
            // params. A null parent just skips the add.
            val view = inflater.inflate(R.layout.fragment_follow_ups_meeting_detail, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(view)
            return CheckInsNotesBinding(view)
        }
    }
}
