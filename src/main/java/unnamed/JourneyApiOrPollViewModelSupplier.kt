/*
 * Supplies one of four values picked by index: a competency index argument, a maximum attachment
 * file size argument, a JourneyApi service, or a PollCardViewModel scoped to a navigation
 * back-stack entry.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment
import com.zalnovik.learning.services.lxp.JourneyApi

class JourneyApiOrPollViewModelSupplier(val frag: Any, val index: Int): () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // Missing arguments give 0, and a missing key also gives 0.
            0 -> (frag as CompetencyItemDetailsFragment).arguments?.getInt("COMPETENCY_INDEX", 0) ?: 0
            1 -> (frag as GoalAttachmentsFragment).arguments?.getLong("maxAttachmentFileSize") ?: 0L
            2 -> (frag as ApiClientProvider).createService(JourneyApi::class.java)
            else -> (frag as LxpPollDetailFragment).let {
                val p = it.padding
                // The fragment's padding, converted to Int, is used as the destination id of the
                // entry; getBackStackEntry throws if no such entry is on the back stack.
                val owner = it.findNavController().getBackStackEntry(p.toInt())
                ViewModelProvider(
                    owner,
                    it.viewModelFactory
                ).get(PollCardViewModel::class.java)
            }
        }
    }
}
