/*
 * Passes a non-null base64 string to the fragment's downloader to save as a QR code; null does
 * nothing, and any exception is logged and shown as a generic error toast.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.login.mfa.LoginMFAFragment

class Base64ImageCallback(val fragment: LoginMFAFragment) : Function1<String?, Unit> {

    override fun invoke(base64: String?) {
        base64?.let {
            try {
                fragment.base64ImageDownloader.saveQrCodeToDevice(it)
            } catch (e: Exception) {
                Timber.d(e)
                fragment.requireContext().showToast(R.string.login_something_went_wrong)
            }
        }
    }

}
