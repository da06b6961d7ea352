package com.zalnovik.learning.models.mfa

/**
 * Enum holds all different MFA Alert event related Error and Success codes.
 *
 * Error codes:
 * =============================================
 * NONE
 * MFA_REGISTER_SUCCESS
 * MFA_REGISTER_SESSION_EXPIRED
 * MFA_VERIFY_ERROR_MAX_LIMIT_REACHED
 * MFA_VERIFY_SUCCESS
 * MFA_VERIFY_SESSION_EXPIRED
 * MFA_OFFLINE_ERROR
 */
enum class MFAAlertType(alertCode: Int) {
    /**
     * default case, no action
     */
    NONE(10),

    /**
     * mfa device registered successfully, continue with login
     */
    MFA_REGISTER_SUCCESS(11),

    /**
     * mfa device registration session expired
     */
    MFA_REGISTER_SESSION_EXPIRED(12),

    /**
     * mfa verify code has given wrong for number of times and this max limit been reached.
     */
    MFA_VERIFY_ERROR_MAX_LIMIT_REACHED(13),

    /**
     * mfa verification success, continue with login.
     */
    MFA_VERIFY_SUCCESS(14),

    /**
     * mfa verify model session expired.
     */
    MFA_VERIFY_SESSION_EXPIRED(15),

    /**
     * offline mode login, mfa verification failed.
     */
    MFA_OFFLINE_ERROR(16),
}
