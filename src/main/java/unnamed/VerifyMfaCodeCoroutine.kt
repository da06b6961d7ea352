package unnamed

import com.zalnovik.learning.models.mfa.MfaAuthenticatePostBody

/**
 * This function verifies the MFA code and validates the input format.
 */
suspend fun LoginViewModel.verifyMfaCode(mfaCode: String) {
    // Only exactly six ASCII digits pass, for example "012345"; "12345" or "12a456" set the format
    // error and send nothing.
    if (mfaCode.matches(Regex("[0-9]+")) && mfaCode.length == 6) {
        mutableSessionResult.value = Resource.loading(null)
        // Without an MFA state the result is an error with an empty message, and no request is
        // made.
        mfaState.value?.let {
            mutableSessionResult.value = loginUtil.verifyMfa(
                currentUser!!,
                MfaAuthenticatePostBody(it.stateToken ?: "", verifyCode = mfaCode)
            )
        } ?: run {
            // No MFA state available
            mutableSessionResult.value = Resource.error("", null)
        }
    } else {
        setQuery("INPUT_FORMAT_ERROR")
    }
}
