package unnamed

/**
 * Outcome of an MFA registration (QR code secret plus the first code): no error code on success.
 */
data class MfaRegisterActionModel(
    val errorCode: Int? = null,
    val errorMsg: String? = null
)
