package unnamed

import androidx.lifecycle.asFlow
import com.zalnovik.learning.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A link event that came before MainActivity's view model was ready: waits until it is, then opens the link.
 */
class DeferredDeeplinkTask(
    @JvmField val activity: MainActivity,
    @JvmField val deeplink: DeeplinkNavigationModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.initialized.asFlow().first { it }
        viewModel.openUrl(deeplink.decodedUrl, activity, viewModel.parseUrl(deeplink.decodedUrl))
    }
}
