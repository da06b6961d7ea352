/*
 * Holds the settings for one named identity instance: API keys, storage provider, storage
 * directory and logger.
 */
package unnamed

import java.io.File

data class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String?,
    val experimentApiKey: String? = null,
    val identityStorageProvider: IdentityStorageProvider,
    val storageDirectory: File? = null,
    val logger: Logger?
)
