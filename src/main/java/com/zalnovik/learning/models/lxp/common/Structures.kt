/*
 * Gson-mapped holder for parent ids, a parent type and structure ids, each nullable and defaulting
 * to null.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class Structures(
    @SerializedName("parent_ids")
    var parentIds: List<Int>? = null,
    @SerializedName("parent_type")
    var parentType: String? = null,
    @SerializedName("structure_ids")
    var structureIds: List<Int>? = null
)
