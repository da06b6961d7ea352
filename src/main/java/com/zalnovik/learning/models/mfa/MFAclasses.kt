package com.zalnovik.learning.models.mfa

/**
 * Standard validation to check errorcode not zero or status == "Error".
 * @receiver MFAAuthenticateResponse
 * @return Boolean --> true if there is a non-zero errorcode or status is "Error"
 */
fun MFAAuthenticateResponse.isErrorCase(): Boolean {
    // A null errorCode alone is not an error; status still decides.
    if ((errorCode?.let { it != 0 } == true) || status == "Error") {
        return true
    }
    return false
}
