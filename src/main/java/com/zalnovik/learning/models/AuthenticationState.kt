package com.zalnovik.learning.models

import com.zalnovik.learning.models.mfa.MfaEvent

/**
 * The outcome of a sign-in attempt, observed by the login screens. States that carry a user hand
 * it on to the next step; failure states carry the message to show or track.
 */
sealed class AuthenticationState {

    data class Authenticated(val user: User) : AuthenticationState()

    /**
     * Signed in from the stored user without reaching the server.
     */
    data class AuthenticatedOffline(val user: User) : AuthenticationState()

    /**
     * The user still has to pass MFA. With no event the MFA screen opens; an event explains why
     * the user was sent back (PIN or biometric cleared, offline login unavailable).
     */
    data class UnauthenticatedMFA(val user: User, val mfaEvent: MfaEvent? = null) : AuthenticationState()

    object Authenticating : AuthenticationState()

    object Unauthenticated : AuthenticationState()

    data class InvalidAuthentication(val errorMessage: String) : AuthenticationState()

    data class TooManyAttempts(val errorMessage: String) : AuthenticationState()

    /**
     * The server refused the stored token (401), so the user must sign in again.
     */
    data class AuthenticationExpired(val errorMessage: String) : AuthenticationState()
}
