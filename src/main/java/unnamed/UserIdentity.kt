/*
 * Optional user and device ids plus user properties, all defaulting to empty.
 */
package unnamed

data class UserIdentity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap(),
)
