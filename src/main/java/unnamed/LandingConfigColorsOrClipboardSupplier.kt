/*
 * Lazily supplies a value picked by property: 0 returns the dashboard repository's landing-page
 * configuration without a flow, 1 returns theme colors for the create-step fragment's user theme
 * target, and any other value returns the clipboard service.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep2Fragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.getThemeColors

class LandingConfigColorsOrClipboardSupplier(private val receiver: Any?, private val property: Int) : Function0<Any?> {
    /**
     * The receiver must have the type that property expects, or the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when(property) {
        0 -> (receiver as CheckInsDashboardViewModel).repository.getCheckInsLandingPageConfigurationNoFlow()
        1 -> {
            val fragment = receiver as CreateCheckInsStep2Fragment
            val target = fragment.viewModel.user.theme.target
            getThemeColors(target, fragment.requireContext())
        }
        else -> (receiver as LXPJourneyDetailFragment).requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
