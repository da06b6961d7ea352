/*
 * Wraps a request so it can be passed wherever RequestArgs is expected.
 */
package unnamed

class RequestWrapper<D : si2.a>(
    val request: Nf<D>
) : RequestArgs
