/*
 * Checks that an MFA code is exactly six digits, then publishes a loading state followed by the
 * registration result into the view model's auth result.
 */
package unnamed

import com.zalnovik.learning.models.mfa.MfaAuthenticatePostBody

suspend fun submitMfaCode(viewModel: LoginViewModel, code: String) {
    val mfaCodePattern = Regex("[0-9]+")

    val codeMatchesPattern = mfaCodePattern.matches(code)

    // "12345a" fails the pattern and "1234567" fails the length check; both are reported through
    // setQuery and leave the auth result untouched.
    if (!codeMatchesPattern || code.length != 6) {
        viewModel.setQuery("INPUT_FORMAT_ERROR")
        return
    }

    val mutableAuthResult = viewModel.mutableAuthResult
    val loadingResource = Resource.loading<MfaRegisterActionModel>(null)
    mutableAuthResult.value = loadingResource

    val mfaState = viewModel.mfaState.value
    if (mfaState == null) {
        // Without MFA state there is nothing to submit, so the loading state is replaced by an
        // error with an empty message.
        val errorResult = Resource.error<MfaRegisterActionModel>("", null)
        mutableAuthResult.value = errorResult
    } else {
        val secret = mfaState.secret
        val resourceCall: Resource<MfaRegisterActionModel>? = if (secret != null) {
            val stateToken = mfaState.stateToken
            // A missing state token is sent as an empty string rather than stopping the request.
            val stateTokenString = stateToken ?: ""
            val body = MfaAuthenticatePostBody(
                stateTokenString,
                secret,
                code
            )
            viewModel.loginUtil.registerMfa(body)
        } else {
            // With no secret, the loading state is overwritten with null instead of a result.
            null
        }
        mutableAuthResult.value = resourceCall
    }

}
