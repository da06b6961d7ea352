/*
 * Sends a fixed byte string as a JSON request body. The length is computed once, and every call to
 * writeTo writes the same bytes.
 */
package unnamed

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

class JsonRequestBody(private val content: ByteString) : RequestBody {
    private val contentLength = content.size.toLong()

    override fun contentType() = "application/json"

    override fun contentLength() = contentLength

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(content)
    }
}
