package unnamed

import android.content.ClipboardManager
import android.content.Context
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

/** The clipboard the journey detail copies its code or link to. */
class ActionLazyLoader(private val fragment: LXPJourneyDetailFragment, private val caseId: Int) : () -> ClipboardManager {
    override fun invoke(): ClipboardManager =
        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
