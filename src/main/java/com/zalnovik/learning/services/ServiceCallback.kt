package com.zalnovik.learning.services

/**
 * Answer of a callback-style service call: the parsed response, or the error that stopped it.
 */
interface ServiceCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(error: Throwable?)
}
