/*
 * Holds the state that LoginSessionManager.fetchPortalUser keeps while it is suspended: the label,
 * the last result, a Portal, a service reference and a saved integer. On resume it enters the
 * function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [LoginSessionManager.fetchPortalUser].
 */
class PortalFetchContinuation(
    @JvmField val connectionService: LoginSessionManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var state: Portal? = null
    @JvmField var label = 0
    @JvmField var result: Any? = null
    @JvmField var service: LoginSessionManager? = null
    @JvmField var savedInt = 0

    /**
     * Declares for Java callers the checked exceptions that the resumed fetchPortalUser can throw
     * out of invokeSuspend.
     */
    @Throws(
        InvalidResponseException::class,
        TokenAuthenticationFailedException::class,
        UnsuccessfulRequestException::class
    )
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Keeps the raw result object, as the resumed function reads it
        this.result = obj.value
        // The sign bit marks this entry as a resume. fetchPortalUser gets only null and 0 besides
        // this object, so it must restore its values from the fields above.
        this.label = label or Integer.MIN_VALUE
        return connectionService.fetchPortalUser(null, 0, this)
    }
}
