package unnamed

import com.zalnovik.learning.models.LoginType

/**
 * A finished sign-in: the session [data] and how the user signed in.
 */
data class LoginResponse(
    val data: String?,
    val loginType: LoginType
)
