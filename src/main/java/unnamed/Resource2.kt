package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel

/**
 * Pairs a status with optional data, message and error code. toString leaves out the error.
 */
data class Resource2<T>(val status: ResultStatus2, val data: T?, val message: String?, val error: ErrorCode?) {
    override fun toString(): String {
        return "Resource{status=$status, message='$message', data=$data}"
    }

    companion object {
        val DEFAULT = Factory2()

        /**
         * Keeps status, message and error from tg and swaps in model as the data; tg's own data is
         * dropped.
         */
        fun withData(tg: Resource2<*>, model: ChannelDetailApiModel?): Resource2<ChannelDetailApiModel> {
            return Resource2(tg.status, model, tg.message, tg.error)
        }
    }

    class Factory2 {
        fun success(data: Any?): Resource2<Any?> {
            return Resource2(ResultStatus2.SUCCESS, data, null, null)
        }

        fun error(msg: String? = null, data: Any? = null, error: ErrorCode? = null): Resource2<Any?> {
            return Resource2(ResultStatus2.ERROR, data, msg, error)
        }

        fun loading(data: Any?): Resource2<Any?> {
            return Resource2(ResultStatus2.LOADING, data, null, null)
        }

        fun loadingEmpty(): Resource2<Any?> {
            return loading(null)
        }
    }
}
