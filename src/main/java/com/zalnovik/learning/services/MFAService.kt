/*
 * Sends the two MFA steps as JSON POSTs to the Verify and Register endpoints, with the same body
 * type, and hands each raw Retrofit Response back unchanged. Each override goes through the api
 * getter, which asks the NetworkClient for a new API instance on every call, so nothing is cached
 * here between the two steps.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.mfa.MFAAuthenticateResponse
import com.zalnovik.learning.models.mfa.MfaAuthenticatePostBody
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

/**
 * Both requests are signed with the session the credentials answer handed out; the answer is
 * returned as it is, and LoginUtil reads its status and error code.
 */
class MFAService @Inject constructor(
    val httpClientManager: NetworkClient
) : IMFAService {

    /**
     * No backing field: each read calls createService again instead of keeping one instance.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * A non-2xx answer comes back inside the Response, not as an exception; only transport
     * failures throw out of this call.
     */
    override suspend fun performMFAVerificationRequest(mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse> =
        api.performMFAVerificationRequest(mfaAuthenticatePostBody)

    /**
     * Same body type as verification; only the endpoint differs.
     */
    override suspend fun performMFARegisterRequest(mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse> =
        api.performMFARegisterRequest(mfaAuthenticatePostBody)

    interface API {
        @POST("/services/api/MFA/Verify")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun performMFAVerificationRequest(@Body mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse>

        @POST("/services/api/MFA/Register")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun performMFARegisterRequest(@Body mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse>
    }
}
