package com.zalnovik.learning.models

/**
 * How a user signed in. The value is what User.loginType stores.
 */
enum class LoginType(val value: Int) {
    CREDENTIALS(0),
    SSO(1),
    DEVICE_REGISTRATION(2),
    SAML(3)
}
