/*
 * When invoked, starts the coroutine block built by runSmartCardSearch on the IO dispatcher, in
 * the fragment's view lifecycle scope, passing the three flags and the model.
 */
package unnamed

import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LXPSearchSmartCardLauncher(
    private val fragment: LXPGlobalSearchFragment,
    private val json: Boolean,
    private val html: Boolean,
    private val plugin: Boolean,
    private val model: SmartCardModel
) : () -> Unit {
    override fun invoke() {
        // The view lifecycle scope cancels the search when the fragment's view is destroyed.
        val fd = fragment.viewLifecycleOwner.lifecycleScope
        val io = Dispatchers.IO
        // runSmartCardSearch itself runs here on the calling thread; only the block it returns
        // runs on IO.
        fd.launch(io, block = runSmartCardSearch(fragment, json, html, plugin, model))
    }
}
