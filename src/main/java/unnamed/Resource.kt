/*
 * Wraps a result with its status, optional data, message and error code; the factories fix the
 * status and null out the fields that status does not carry.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

data class Resource<T>(@JvmField val status: ResultStatus, @JvmField val data: T?, @JvmField val message: String?, @JvmField val error: ErrorCode?) {
    override fun toString(): String {
        // The error code is left out of the string.
        return "Resource{status=$status, message='$message', data=$data}"
    }

    companion object {
        /**
         * Keeps the status, message and error of the given resource but swaps in the channel model
         * as data.
         */
        fun withData(tg: Resource<*>, model: ChannelDetailApiModel?): Resource<ChannelDetailApiModel> {
            return Resource(tg.status, model, tg.message, tg.error)
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(ResultStatus.SUCCESS, data, null, null)
        }

        fun <T> error(message: String? = null, data: T? = null, code: ErrorCode? = null): Resource<T> {
            return Resource(ResultStatus.ERROR, data, message, code)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(ResultStatus.LOADING, data, null, null)
        }

        fun <T> loadingEmpty(): Resource<T> {
            return loading(null)
        }
    }
}
