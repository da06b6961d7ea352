/*
 * Outcome of an MFA registration action, with both error fields null by default.
 */
package unnamed

data class MFARegisterActionModel(val errorCode: Int? = null, val errorMessage: String? = null)
