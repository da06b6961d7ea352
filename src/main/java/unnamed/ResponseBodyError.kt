/*
 * An ItemDetail error that carries a message and an optional response body source.
 */
package unnamed

import okio.BufferedSource

class ResponseBodyError(
    headers: ArrayList<*>,
    val source: BufferedSource?,
    message: String
) : ItemDetail(message, null)
