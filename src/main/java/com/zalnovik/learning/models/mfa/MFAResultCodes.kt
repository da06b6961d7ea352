/*
 * Pairs each MFA failure case with an integer code, using negative values for the offline and
 * session-timeout cases.
 */
package com.zalnovik.learning.models.mfa

enum class MFAResultCodes(val value: Int) {
    InvalidVerifyCodeMaxAttemptsExceeded(1023),
    InvalidRegistrationVerifyCode(1020),
    InvalidChallengeVerifyCode(1019),
    OfflineError(-5),
    SessionTimeOutError(-6)
}
