/*
 * Reads and writes a NetworkResponse as newline-separated text: status code, request time,
 * response time, a header-line count, then one name:value line per header value, so writeHeaders
 * output is the input readHeaders expects.
 */
package unnamed

import okio.BufferedSink
import okio.BufferedSource

object MetadataCodec {
  @JvmStatic
  fun readHeaders(source: BufferedSource): NetworkResponse = source.run {
    val code = readUtf8LineStrict().toInt()
    val requestMillis = readUtf8LineStrict().toLong()
    val responseMillis = readUtf8LineStrict().toLong()
    val httpHeaders = NetworkHeaders.Builder()
    // The count line bounds the loop; a non-numeric line throws NumberFormatException and a line
    // with no newline throws EOFException.
    for (i in 0 until readUtf8LineStrict().toInt()) {
      val line = readUtf8LineStrict()
      val index = line.indexOf(':')
      if (index == -1) throw IllegalArgumentException("Unexpected header: $line")
      // Splits at the first colon and trims only the name, so "Accept: a:b" gives name "Accept"
      // and value " a:b".
      httpHeaders.add(line.substring(0, index).trim(), line.substring(index + 1))
    }
    NetworkResponse(code, requestMillis, responseMillis, httpHeaders.build())
  }

  @JvmStatic
  fun writeHeaders(networkResponse: NetworkResponse, sink: BufferedSink) = sink.run {
    writeDecimalLong(networkResponse.code.toLong()).writeByte('\n'.code)
    writeDecimalLong(networkResponse.requestMillis).writeByte('\n'.code)
    writeDecimalLong(networkResponse.responseMillis).writeByte('\n'.code)
    // A name with two values counts as two lines.
    val headerLines = networkResponse.headers.data.entries.sumOf { it.value.size }
    writeDecimalLong(headerLines.toLong()).writeByte('\n'.code)
    for ((key, values) in networkResponse.headers.data.entries) {
      for (value in values) {
        writeUtf8(key).writeUtf8(":").writeUtf8(value).writeByte('\n'.code)
      }
    }
  }
}
