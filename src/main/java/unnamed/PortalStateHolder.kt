package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The LXP ("galaxy") session of the signed-in user, kept in memory: whether it is on, the LXP host
 * and the LXP token it runs with. A refused LXP call is published on [state].
 */
object PortalStateHolder {

    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    var lastPortal: String = ""

    /** The LXP host as URL resolving reads it (UrlUtils' resolveUrl): [lastPortal]. */
    @JvmStatic
    val portalUrl: String
        get() = lastPortal

    /**
     * The hash the LXP's uploaded files are served with (resolveUrl adds it to upload URLs on the LXP host); null
     * until one is known.
     */
    @JvmStatic
    var fileHash: String? = null

    /**
     * The LXP token; null once the session has expired.
     */
    val token = MutableStateFlow<String?>(null)

    @JvmStatic
    var lastToken: String
        get() = token.value.orEmpty()
        set(value) {
            token.value = value
        }

    private val errors = MutableSharedFlow<ErrorCode>(extraBufferCapacity = 1)

    val state: SharedFlow<ErrorCode> = errors

    /**
     * The key a signed-in user's rows are stored under: user id and portal.
     */
    @JvmStatic
    fun buildKey(userId: Long, portal: String): String = "${userId}_$portal"

    @JvmStatic
    fun emit(errorCode: ErrorCode) {
        errors.tryEmit(errorCode)
    }
}
