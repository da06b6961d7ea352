/*
 * Sends the same MfaAuthenticatePostBody either to verify or to register multi-factor
 * authentication, both answering in a Response so callers can check the HTTP status.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.mfa.MFAAuthenticateResponse
import com.zalnovik.learning.models.mfa.MfaAuthenticatePostBody
import retrofit2.Response

interface IMFAService {
    suspend fun performMFAVerificationRequest(mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse>
    suspend fun performMFARegisterRequest(mfaAuthenticatePostBody: MfaAuthenticatePostBody): Response<MFAAuthenticateResponse>
}
