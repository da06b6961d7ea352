/*
 * Holds paging settings; the defaults are 20 items per page and a maxLimit of 0.
 */
package com.zalnovik.learning.models.lxp.common

data class PageConfig(

    val pageSize: Int = 20,

    val maxLimit: Int = 0
)
