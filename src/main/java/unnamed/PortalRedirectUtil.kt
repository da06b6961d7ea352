package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.ISSOAuthenticationInfoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PortalRedirectUtil(
    private val ssoAuthenticationInfoService: ISSOAuthenticationInfoService,
    private val corpInfoService: CorpInfoService
) {

    /**
     * Records the SSO path and the return URLs, then emits loginUrl with "&" appended. A null
     * loginUrl yields "null&".
     */
    fun startSsoAuth(portalString: String, loginUrl: String?): LiveData<String> {

        return liveData {
            Logger.debug("ssoAuthPath -> $portalString")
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
