/*
 * Four paging flags for the UI, each null until first assigned.
 */
package com.zalnovik.learning.models.lxp.common

data class PagingDataLoadingStates(
    val isLoading : Boolean? = null,
    val isListEmpty : Boolean? = null,
    val isInitialError : Boolean? = null,
    val canShowList : Boolean? = null
)
