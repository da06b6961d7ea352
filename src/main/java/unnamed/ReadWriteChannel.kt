/*
 * Declares a channel whose read maps a request to an optional ReadResult and whose write takes a
 * request and a response and returns a WriteResult. Both result types compare and hash by their
 * response alone, and the companion holds a shared default instance.
 */
package unnamed

import kotlin.jvm.JvmField

interface ReadWriteChannel {
    fun read(request: NetworkResponse): ReadResult?

    fun write(request: NetworkResponse, response: NetworkResponse): ReadWriteChannel.WriteResult

    // The request part of a read result is always null
    class ReadResult(val response: NetworkResponse?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return when (other) {
                is ReadResult -> response == other.response
                else -> false
            }
        }

        override fun hashCode(): Int {
            // A null response hashes to 0, so two results with null responses are equal and share
            // a hash.
            return response?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ReadResult(request=${null}, response=$response)"
        }
    }

    /**
     * JvmOverloads also gives Java callers a no-argument constructor that leaves the response
     * null.
     */
    class WriteResult @JvmOverloads constructor(val response: NetworkResponse? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return when (other) {
                is WriteResult -> response == other.response
                else -> false
            }
        }

        override fun hashCode(): Int {
            return response?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "WriteResult(response=$response)"
        }
    }

    companion object {
        /**
         * Default instance
         */
        @JvmField
        val DEFAULT = DefaultReadWriteChannel()
    }
}
