package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.sso.PortalRedirect
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.ISSOAuthenticationInfoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import kotlinx.coroutines.withContext

class PortalRedirectUtil(
    val ssoAuthenticationInfoService: ISSOAuthenticationInfoService,
    val corpInfoService: CorpInfoService
) {

    /**
     * Asks the portal where its login continues (SSO web page, username page or credentials page);
     * [username] is empty until the username page asks again with it.
     */
    fun resolve(portalString: String, username: String): LiveData<PortalRedirect> =
        flow {
            // The portal's services are asked on the portal's own host; an address that is no URL can't be reached.
            val baseUrl = Portal(portalString).baseUrl.toString().toHttpUrlOrNull()
            if (baseUrl == null) {
                emit(PortalRedirect.Failed)
            } else {
                corpInfoService.httpClientManager.setBaseUrl(baseUrl)
                ssoRedirectCoroutine(this, this@PortalRedirectUtil, portalString, username)
            }
        }.asLiveData()

    /**
     * Records the SSO path and the return URLs, then emits loginUrl with "&" appended. A null
     * loginUrl yields "null&".
     */
    fun startSsoAuth(portalString: String, loginUrl: String?): LiveData<String> {

        return liveData {
            Timber.d("ssoAuthPath -> $portalString")
            ssoAuthenticationInfoService.setSsoAuthPath(portalString)
            val returnUrl = ssoAuthenticationInfoService.getReturnUrl()

            // The current return URL is saved here before setReturnUrl overwrites it with
            // loginUrl.
            ssoAuthenticationInfoService.setReturnUrlWithoutPortalRedirect(returnUrl.url)
            ssoAuthenticationInfoService.setReturnUrl(loginUrl)
            withContext(Dispatchers.Main) {
                emit("$loginUrl&")
            }
        }
    }
}
