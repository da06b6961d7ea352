/*
 * Holds the parameters of a content search request in one mutable object that Gson writes as JSON,
 * with each property under the snake_case key named in its @SerializedName annotation. Callers set
 * paging, filters, sorting and a date range, then pass the object to the serializer; by default
 * Gson leaves null properties out of the output.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

/**
 * Only candidates has no default, so it must be passed. Paging starts at limit 10 and offset 0,
 * every filter list starts null, and every flag except globalSearchRequest starts false.
 * globalSearchRequest is a nullable Boolean left null by default. userIds is written under the
 * singular key user_id.
 */
data class InternalContentSearchModel(
    @SerializedName("candidates")
    var candidates: String?,
    @SerializedName("aggs_enabled")
    var aggsEnabled: Boolean = false,
    @SerializedName("limit")
    var limit:Int = 10,
    @SerializedName("offset")
    var offset:Int = 0,
    @SerializedName("search_term")
    var searchTerm:String? = null,
    @SerializedName("content_type")
    var contentType:List<String>? = null,
    @SerializedName("standard_type")
    var standardType:List<String>? = null,
    @SerializedName("languages")
    var languages:List<String>? = null,
    @SerializedName("source_id")
    var sourceId:List<String>? = null,
    @SerializedName("provider_name")
    var providerName:List<String>? = null,
    @SerializedName("load_hidden")
    var loadHidden:Boolean = false,
    @SerializedName("type")
    var type:String? = null,
    @SerializedName("skip_suggester")
    var skipSuggester:Boolean = false,
    @SerializedName("global_search_request")
    var globalSearchRequest:Boolean? = null,
    @SerializedName("is_exact_match_search")
    var isExactMatchSearch:Boolean = false,
    @SerializedName("sort_by")
    var sortBy:String? = null,
    @SerializedName("sort_order")
    var sortOrder:String? = null,
    @SerializedName("channels")
    var channels: List<Int>? = null,
    @SerializedName("duration")
    var duration:List<String>? = null,
    @SerializedName("skill_ids")
    var skillIds:List<String>? = null,
    @SerializedName("user_id")
    var userIds:List<String>? = null,
    @SerializedName("proficiency_levels")
    var proficiencyLevels:List<String>? = null,
    @SerializedName("rating")
    var rating:List<String>? = null,
    @SerializedName("structures")
    var structures: Structures? = null,
    @SerializedName("from_date")
    var fromDate:String?=null,
    @SerializedName("till_date")
    var tillDate:String?=null,
)
