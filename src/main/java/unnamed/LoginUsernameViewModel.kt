package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import javax.inject.Inject

/**
 * ViewModel class responsible for handling the Portal redirection in the application.
 *
 * @property portalRedirectUtil Instance of [PortalRedirectUtil].
 */
class LoginUsernameViewModel @Inject constructor(
    val portalRedirectUtil: PortalRedirectUtil,
) : ViewModel() {
    /**
     * Redirect events.
     */
    val loginRequest = MutableLiveData<Pair<String, String>>()
    /**
     * Holds the current redirect state.
     * This state is derived from the redirect events by a transformation.
     */
    val redirectState = loginRequest.switchMap(RedirectCollector(this))
}
