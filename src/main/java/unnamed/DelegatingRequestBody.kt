/*
 * Adapts an HttpContent to OkHttp's RequestBody, forwarding length and writes, parsing its
 * content-type string into a MediaType, and reporting one-shot only for OneShotHttpContent.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class DelegatingRequestBody(val body: HttpContent) : RequestBody() {

    override fun contentLength(): Long = body.contentLength()

    override fun contentType(): MediaType? = body.contentType().toMediaType()

    override fun isOneShot(): Boolean = body is OneShotHttpContent

    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}
