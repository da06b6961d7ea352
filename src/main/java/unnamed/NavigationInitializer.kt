package unnamed

import android.content.ClipboardManager
import android.content.Context
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * The clipboard the pathway detail copies its course code to (CourseAction.COPY_CLIPBOARD).
 */
class NavigationInitializer(private val fragment: LxpPathwayDetailFragment, private val caseId: Int) : () -> ClipboardManager {
    override fun invoke(): ClipboardManager =
        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
