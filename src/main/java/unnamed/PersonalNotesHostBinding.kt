/*
 * Inflates the notes host layout detached, adds it to the parent only when asked, and wraps the
 * root so that the two guidelines, the tab row and the pager are looked up once, when the binding
 * is built. The vm and lifecycleOwner fields are only stored here, and nothing in this class reads
 * them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.R

/**
 * Binding of fragment_personal_notes_host.xml (PersonalNotesHostFragment): the current / previous
 * meetings tabs and their pager.
 */
class PersonalNotesHostBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The lookup runs in the constructor; if the id is missing, the non-null Kotlin property makes
     * the constructor throw.
     */
    val guidelineLeft: Guideline = rootView.findViewById(R.id.guidelineLeft)
    val guidelineRight: Guideline = rootView.findViewById(R.id.guidelineRight)
    val tabsForPersonalNotes: TabLayout = rootView.findViewById(R.id.tabsForPersonalNotes)
    val pager: ViewPager2 = rootView.findViewById(R.id.pager)

    /**
     * Only stored here; no member of this class reads it.
     */
    var vm: MeetingNoteViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PersonalNotesHostBinding {
            // Inflating with attachToParent false returns the new root rather than the parent, so
            // the root can be wrapped; attaching is done separately.
            val root = inflater.inflate(R.layout.fragment_personal_notes_host, parent, false)
            // With a null parent the ?. call skips the attach, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return PersonalNotesHostBinding(root)
        }
    }
}
