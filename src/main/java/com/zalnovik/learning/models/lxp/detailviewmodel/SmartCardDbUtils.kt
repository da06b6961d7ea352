package com.zalnovik.learning.models.lxp.detailviewmodel

/**
 * Where a stored smart card came from.
 */
object SmartCardDbUtils {
    enum class SmartCardSourceApi {
        DETAIL_API,
        MY_LEARNING_LIST_API
    }
}
