/*
 * Three MFA events with no codes or data; callers branch on the constant alone.
 */
package com.zalnovik.learning.models.mfa

enum class MfaEvent {
    FORCE_LOGOUT_CLEAR_PIN,
    FORCE_LOGOUT_CLEAR_BIO,
    OFFLINE_LOGIN_UNAVAILABLE
}
