/*
 * Holds a search query with an entity class and optional entity id.
 */
package com.zalnovik.learning.models.lxp.lxpSearchModel

data class LxpAddSearchHistoryPostDataBean(      val query: String,
    val entity_class: String,
    val entity_id : String? = null
    )
