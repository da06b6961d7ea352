package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorLaunchCallback(
    private val scope: LifecycleOwner,
    private val loader: Loader
) : Function1<Exception, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Exception) {
        // Failure handling runs on the main dispatcher within the owner's lifecycle scope, so it
        // is cancelled once that lifecycle is destroyed.
        scope.lifecycleScope.launch(
            Dispatchers.Main,
            block = QrCodeFailedLambda(loader, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
