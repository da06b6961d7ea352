/*
 * Error callback that, for any Exception, launches QrCodeFailedLambda with the given CameraSetup
 * on the main dispatcher in the owner's lifecycle scope; the exception itself is not passed on.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorLaunchCallback(
    private val scope: LifecycleOwner,
    private val loader: CameraSetup
) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        scope.lifecycleScope.launch(Dispatchers.Main) { QrCodeFailedLambda(loader)(this) }
    }
}
