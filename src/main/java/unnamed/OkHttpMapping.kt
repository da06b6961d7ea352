/*
 * Converts between OkHttp and the app's network types: a Response becomes a NetworkResponse with
 * its code, timings, headers and a streaming body, and a NetworkRequest becomes an OkHttp Request.
 */
package unnamed

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

fun fromOkHttpResponse(
    response: Response
): NetworkResponse = NetworkResponse(
    code = response.code,
    sentRequestAtMillis = response.sentRequestAtMillis,
    receivedResponseAtMillis = response.receivedResponseAtMillis,
    headers = NetworkHeaders.Builder().apply {
        // Adds each name and value pair separately, so a repeated header name keeps all of its
        // values.
        for ((name, value) in response.headers) {
            add(name, value)
        }
    }.build(),
    body = response.body?.source()?.let { source ->
        SourceBody(source)
    },
    response = response,
)

/**
 * Builds an OkHttp [Request] from this [NetworkRequest].
 */
suspend fun NetworkRequest.toOkHttpRequest(): Request {
    val result = Request.Builder()

    // URL
    result.url(url)

    // Body
    val bodyBytes = body?.readRequestBody()

    // A request without a body passes a null body to method().
    val body = bodyBytes?.let { bytes ->
        bytes.toRequestBody()
    }

    result.method(
        method = method,
        body = body
    )

    // Headers
    val headers = Headers.Builder()
    // Each value of a multi-valued header is added on its own; addUnsafeNonAscii lets non-ASCII
    // values through rather than rejecting them.
    this.headers.data.forEach { e ->
        e.value.forEach { v ->
            headers.addUnsafeNonAscii(e.key, v)
        }
    }
    result.headers(headers.build())

    return result.build()
}

/**
 * Writes the whole body into an in-memory buffer and returns it as one byte string, so the body is
 * fully read before the request is built.
 */
suspend fun HttpRequestBody.readRequestBody(): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readByteString()
}
