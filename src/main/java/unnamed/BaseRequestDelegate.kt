package unnamed

import kotlinx.coroutines.Job

/**
 * A [RequestDelegate] implementation that wraps a [Job].
 */
@JvmInline
value class BaseRequestDelegate(private val job: Job) : RequestDelegate {

    /**
     * Includes the wrapped job's own string form.
     */
    override fun toString() = "BaseRequestDelegate(job=$job)"
}
