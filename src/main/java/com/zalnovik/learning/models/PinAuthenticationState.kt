package com.zalnovik.learning.models

/**
 * Outcome of the PIN screen: PIN set-up or PIN validation for [user], finished or cancelled.
 */
sealed class PinAuthenticationState {

    data class SetupSuccessful(val user: User) : PinAuthenticationState()

    data class SetupCancelled(val user: User) : PinAuthenticationState()

    data class ValidationSuccessful(val user: User) : PinAuthenticationState()

    data class ValidationCancelled(val user: User) : PinAuthenticationState()
}
