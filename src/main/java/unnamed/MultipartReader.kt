/*
 * Reads a multipart body from a buffered source, splitting it at boundary delimiters. The init
 * block builds the opening boundary, the CRLF-prefixed delimiter and an Options table of byte
 * sequences. A PartSource reads only while it is the reader's currentPart and stops at the next
 * delimiter. Closing the reader drops the current part and closes the source.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import okio.Source
import okio.Timeout

class MultipartReader(
     val source: BufferedSource,
    boundary: String
) : Closeable {
     val openingBoundary: ByteString
     val delimiter: ByteString
     val delimiterOptions: Options
     var partIndex = 0
     var closed = false
     var currentPart: PartSource? = null
    var inPart: Boolean = false

    @Throws(IOException::class)
    fun bytesBeforeDelimiter(byteCount: Long): Long {
        val source2 = this.source
        // At least one delimiter's length must be buffered, so a stream that ends sooner throws
        // EOFException.
        source2.require(this.delimiter.size.toLong())
        val delimiterIndex = source2.buffer.indexOf(this.delimiter)
        // With no delimiter in the buffer, the last delimiter.size - 1 bytes are held back, since
        // they may begin a delimiter split across reads: a 100-byte buffer and a 10-byte delimiter
        // allow 91 bytes.
        return if (delimiterIndex == -1L) Math.min(
            byteCount,
            (source2.buffer.size - this.delimiter.size) + 1
        ) else Math.min(byteCount, delimiterIndex)
    }

    override fun close() {
        // A second close does nothing.
        if (!this.closed) {
            this.closed = true
            this.currentPart = null
            this.source.close()
        }
    }

    class Part(headers: ArrayList<*>, val body: BufferedSource) : Closeable {
        override fun close() {
            this.body.close()
        }
    }

    inner class PartSource : Source {
        override fun timeout(): Timeout {
            return this@MultipartReader.source.timeout()
        }

        override fun read(sink: Buffer, byteCount: Long): Long {
            if (byteCount < 0) {
                throw IllegalArgumentException("byteCount < 0: $byteCount")
            } else if (this@MultipartReader.currentPart !== this) {
                throw IllegalStateException("closed")
            } else {
                val bytesAvailable = this@MultipartReader.bytesBeforeDelimiter(byteCount)
                // Zero bytes before the delimiter means the part is finished, reported as -1, the
                // end of stream.
                return if (bytesAvailable == 0L) -1 else this@MultipartReader.source.read(
                    sink,
                    bytesAvailable
                )
            }
        }

        override fun close() {
            // Only detaches this part; the shared source stays open.
            if (this@MultipartReader.currentPart == this) {
                this@MultipartReader.currentPart = null
            }
        }
    }
    init {
        openingBoundary = Buffer().writeUtf8("--").writeUtf8(boundary).readByteString()
        delimiter = Buffer().writeUtf8("\r\n--").writeUtf8(boundary).readByteString()
        // Sequences for Options-based matching: the full closing delimiter, CRLF, two dashes, a
        // space and a tab.
        delimiterOptions = Options.of(
            "\r\n--$boundary--".encodeUtf8(),
            "\r\n".encodeUtf8(),
            "--".encodeUtf8(),
            " ".encodeUtf8(),
            "\u0009".encodeUtf8()
        )
    }
}
