/*
 * Talks to the portal's SSO endpoints: the login URL for a portal and user, and the session data
 * for a request id, read either as SSOAuthenticationInfo or as SSOSessionData from the same path.
 * The Deferred calls run in their own IO scope, return null for a successful answer with no body,
 * and pass other statuses to bodyOrThrow(signedIn = false). The instance also keeps return-URL
 * strings set by callers; getReturnUrl wraps whatever setReturnUrl last stored, so it has to be
 * set first or the model holds null.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.sso.SSOAuthenticationInfo
import com.zalnovik.learning.models.sso.SSOExtendedInfoModel
import com.zalnovik.learning.models.sso.SSOSessionData
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.NetworkClient

class SSOAuthenticationInfoService @Inject constructor(
    val httpClientManager: NetworkClient
) : ISSOAuthenticationInfoService {

    /**
     * Each read builds the API on the client's current base URL.
     */
    override val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Null when the server has no session data for the request (204).
     */
    override fun getSsoSessionData(requestId: String, corp: String): Deferred<SSOSessionData?> =
        CoroutineScope(Dispatchers.IO).async {
            val response = api.getSsoSessionData(requestId, corp)
            // A 2xx answer returns its body, which Retrofit leaves null for a 204; any other
            // status goes to bodyOrThrow with signedIn = false.
            if (response.isSuccessful) response.body() else response.bodyOrThrow(signedIn = false)
        }

    /**
     * Null when the portal signs in without SSO (204), which sends the user to the credentials page. A portal that
     * can't be reached (no server, unknown host) is a failed request.
     */
    override fun getSsoLoginUrlExtended(portalString: String, username: String?): Deferred<SSOExtendedInfoModel?> =
        CoroutineScope(Dispatchers.IO).async {
            // Only IOException, the transport failure behind no connection or an unknown host, is
            // rewrapped as UnsuccessfulRequestException carrying e.toString(); HTTP error statuses
            // still arrive as a Response here, and other exceptions pass through unchanged.
            val response = try {
                api.getSsoLoginUrlExtended(portalString, username)
            } catch (e: IOException) {
                throw UnsuccessfulRequestException(e.toString())
            }
            if (response.isSuccessful) response.body() else response.bodyOrThrow(signedIn = false)
        }

    /**
     * Set through the setters below and held only on this instance, so a new instance starts with
     * all three null.
     */
    private var ssoAuthPath: String? = null
    private var returnUrl: String? = null
    private var returnUrlWithoutPortalRedirect: String? = null

    /**
     * Returns the raw Response with the portal's corp as the query value; unlike the Deferred
     * calls, status handling is left to the caller.
     */
    override suspend fun getSSOAuthenticationInfo(portal: Portal, requestId: String): Response<SSOAuthenticationInfo> =
        api.getSSOAuthenticationInfo(requestId, portal.corp)

    override fun setSsoAuthPath(ssoAuthPath: String) {
        this.ssoAuthPath = ssoAuthPath
    }

    /**
     * Builds a new model on each call around the current returnUrl.
     */
    override fun getReturnUrl(): SSOExtendedInfoModel = SSOExtendedInfoModel(returnUrl)

    override fun setReturnUrl(returnUrl: String?) {
        this.returnUrl = returnUrl
    }

    override fun setReturnUrlWithoutPortalRedirect(returnUrl: String?) {
        returnUrlWithoutPortalRedirect = returnUrl
    }

    interface API {
        @GET("/services/api/SSO/SessionData")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getSSOAuthenticationInfo(
            @Query("requestId") requestId: String,
            @Query("corp") corp: String
        ): Response<SSOAuthenticationInfo>

        /**
         * Same path and query as getSSOAuthenticationInfo; only the model the JSON is read into
         * differs.
         */
        @GET("/services/api/SSO/SessionData")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getSsoSessionData(
            @Query("requestId") requestId: String,
            @Query("corp") corp: String
        ): Response<SSOSessionData>

        // A null username is left out of the query.
        @GET("/services/api/SSO/LoginUrl")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getSsoLoginUrlExtended(
            @Query("portal") portalString: String,
            @Query("username") username: String?
        ): Response<SSOExtendedInfoModel>
    }
}
