/*
 * Reads and writes the MFA bypass token of a user in secure storage. Keys are the user's unique
 * key plus a fixed suffix, so each user has separate entries.
 */
package unnamed

class MfaBypassStore(
    val secureStorage: SecureStoragePreferences
) {
    fun getBypassToken(userUniqueKey: String): String =
        this.secureStorage.getValue(bypassTokenKey(userUniqueKey))

    fun setBypassToken(userUniqueKey: String, bypassMfaToken: String) {
        this.secureStorage.putValue(bypassTokenKey(userUniqueKey), bypassMfaToken)
    }

    companion object {
        @JvmStatic
        fun mfaOnceDoneKey(userUniqueKey: String): String {
            return userUniqueKey + "_MFA_ONCE_DONE_FROM_MOBILE"
        }

        @JvmStatic
        fun bypassTokenKey(userUniqueKey: String): String {
            return userUniqueKey + "_MFA_BYPASS_TOKEN_KEY"
        }
    }
}
