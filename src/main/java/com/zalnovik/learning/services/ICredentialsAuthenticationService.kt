package com.zalnovik.learning.services

import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.CredentialsSessionData
import kotlinx.coroutines.Deferred

interface ICredentialsAuthenticationService {
    /**
     * An empty bypassMfaToken means none is stored for this user. A refused sign-in ends in
     * UnsuccessfulRequestException.
     */
    fun loginWithCredentials(credentials: Credentials, bypassMfaToken: String): Deferred<CredentialsSessionData>
}
