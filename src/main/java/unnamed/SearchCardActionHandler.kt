/*
 * Handles an action on a search result card: it hides the keyboard, then opens the card through
 * LXPSearchSmartCardLauncher only via runWhenOnline.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SearchCardActionHandler(
    val composeView: ComposeView,
    val fragment: LXPGlobalSearchFragment,
) : (SmartCardModel, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        model: SmartCardModel,
        first: Boolean,
        second: Boolean,
        third: Boolean,
    ) {
        composeView.hideKeyboard()
        val fragment = fragment
        // requireContext throws if the fragment is not attached.
        val context: Context = fragment.requireContext()
        // The flags go to the launcher as second, third, first, an order that differs from this
        // callback's parameters.
        runWhenOnline(
            context,
            LXPSearchSmartCardLauncher(
                fragment,
                second,
                third,
                first,
                model,
            ),
        )
    }
}
