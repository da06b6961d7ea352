package com.zalnovik.learning.services

import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.sso.SSOAuthenticationInfo
import com.zalnovik.learning.models.sso.SSOExtendedInfoModel
import com.zalnovik.learning.models.sso.SSOSessionData
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface ISSOAuthenticationInfoService {
    val api: SSOAuthenticationInfoService.API
    fun getSsoSessionData(requestId: String, corp: String): Deferred<SSOSessionData?>
    /**
     * username defaults to null, so callers may omit it. The awaited model may be null.
     */
    fun getSsoLoginUrlExtended(portalString: String, username: String? = null): Deferred<SSOExtendedInfoModel?>

    /**
     * The session the SSO sign-in with [requestId] made on [portal].
     */
    suspend fun getSSOAuthenticationInfo(portal: Portal, requestId: String): Response<SSOAuthenticationInfo>

    /**
     * The portal whose SSO sign-in is in progress.
     */
    fun setSsoAuthPath(ssoAuthPath: String)

    /**
     * Where the SSO web page returns to; [setReturnUrlWithoutPortalRedirect] keeps the one before
     * the portal's own redirect.
     */
    fun getReturnUrl(): SSOExtendedInfoModel
    fun setReturnUrl(returnUrl: String?)
    fun setReturnUrlWithoutPortalRedirect(returnUrl: String?)
}
