/*
 * Observer that ends loading on each authentication result and publishes that result paired with
 * the pending e-signature value.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.AuthenticationState

class ESignatureAuthStateObserver(private val viewModel: ObservationDetailsViewModel) :
    Observer<AuthenticationState> {
    override fun onChanged(authState: AuthenticationState) {
        viewModel.isLoading.value = false
        viewModel.authenticationState.value =
            authState to viewModel.eSignatureValue
        // Cleared only after the pair is built, so the published pair keeps the value entered
        // before this result.
        viewModel.eSignatureValue = ""
    }
}
