package com.zalnovik.learning.models

/**
 * Result codes of the credentials login answer, looked up by value.
 */
enum class ResultCodes(val value: Int) {
    /**
     * The portal throttles the account after too many failed logins.
     */
    TooManyAttempts(1010)
}
