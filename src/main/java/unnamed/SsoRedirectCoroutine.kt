/*
 * Decides where a portal login goes. It fetches SSO login info and then the portal's mobile
 * association, and emits exactly one PortalRedirect. Failures of those two request and response
 * exception types are logged and emitted as Failed; any other exception propagates to the caller.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.sso.PortalRedirect
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ssoRedirectCoroutine(
    collector: FlowCollector<PortalRedirect>,
    repo: PortalRedirectUtil,
    portalUrls: String,
    values: String
) {
    try {
        val ssoInfo = repo.ssoAuthenticationInfoService.getSsoLoginUrlExtended(portalUrls, values).await()
        // This call starts only after the SSO call succeeds, and its isAllowed is passed into
        // every successful redirect.
        val association = repo.corpInfoService.getMobileAssociation(portalUrls).await()

        // Without SSO info the user is sent to the credential page.
        if (ssoInfo == null) {
            collector.emit(PortalRedirect.ToCredentialPage(
                    association.isAllowed, false))
        } else {
            val url = ssoInfo.url
            // A non-empty URL leads to the SSO web page; a null or empty one falls back to the SSO
            // username page.
            if (!url.isNullOrEmpty()) {
                collector.emit(PortalRedirect.ToSSOWebPage(ssoInfo.url,
                        association.isAllowed, ssoInfo.openExternal))
            } else {
                collector.emit(PortalRedirect.ToSSOUsernamePage(
                        association.isAllowed, ssoInfo.openExternal))
            }
        }
    } catch (exception: UnsuccessfulRequestException) {
        Timber.e(exception)
        collector.emit(PortalRedirect.Failed)
    } catch (exception: InvalidResponseException) {
        Timber.e(exception)
        collector.emit(PortalRedirect.Failed)
    }
}
