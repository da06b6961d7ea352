/*
 * Maps the aggregations section of a search response into nested objects that Gson fills by
 * matching each @SerializedName key. Most aggregations share a two-level shape: an outer object
 * with doc_count wraps an inner object, under the same field name, that holds the bucket list.
 * Bucket and BucketContainer are reused wherever a bucket is just a string key and a count, while
 * standard_type and language declare their own bucket types. Every container and list is nullable,
 * so callers must null-check each level before reading buckets.
 */
package com.zalnovik.learning.models.lxp.lxpSearchModel

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name author reads the JSON key user_id and provider reads provider_name;
 * collaborators and curators share one type because both arrive wrapped in a filtered object.
 */
data class Aggregations(
    @SerializedName("content_type")
    val contentType: ContentTypeAgg?,

    @SerializedName("standard_type")
    val standardType: StandardTypeAgg?,

    @SerializedName("language")
    val language: LanguageAgg?,

    @SerializedName("source_id")
    val sourceId: SourceIdAgg?,

    @SerializedName("duration")
    val duration: DurationAgg?,

    @SerializedName("user_id")
    val author: UserIdAgg?,

    @SerializedName("provider_name")
    val provider: ProviderNameAgg?,

    @SerializedName("skill_ids")
    val skills: SkillIdsAgg?,

    @SerializedName("collaborators")
    val collaborators: ChannelFilterAgg?,

    @SerializedName("curators")
    val curators: ChannelFilterAgg?
    ) {

    /**
     * The inner key repeats provider_name, so the JSON reads provider_name: {doc_count,
     * provider_name: {buckets}}.
     */
    data class ProviderNameAgg(
        @SerializedName("provider_name")
        val providerName: BucketContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    )

    data class SkillIdsAgg(
        @SerializedName("skill_ids")
        val skillIds: BucketContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    )

    /**
     * Duration buckets reuse the string-keyed Bucket, so each duration bucket key is held as a
     * String.
     */
    data class DurationAgg(
        @SerializedName("duration")
        val duration: DurationContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    ) {
        data class DurationContainer(
            @SerializedName("buckets")
            val buckets: List<Bucket>?
        )
    }


    /** ---------------------------
     *  Common top-level wrapper: filtered
     * ---------------------------*/
    data class ChannelFilterAgg(
        @SerializedName("filtered")
        val filtered: ChannelFiltered?
    )

    /**
     * Sits one level below ChannelFilterAgg, so reading curator buckets takes
     * curators.filtered.values.buckets.
     */
    data class ChannelFiltered(
        @SerializedName("doc_count")
        val docCount: Int,
        @SerializedName("values")
        val values: BucketContainer?
    )

    data class UserIdAgg(
        @SerializedName("user_id")
        val userId: BucketContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    )


    /** ---------------------------
     *  content type agg
     * ---------------------------*/
    data class ContentTypeAgg(
        @SerializedName("content_type")
        val contentType: BucketContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    )

    /** ---------------------------
     *  standard_type agg (with label support)
     * ---------------------------*/
    data class StandardTypeAgg(
        @SerializedName("standard_type")
        val standardType: BucketContainerWithLabels?,
        @SerializedName("doc_count")
        val docCount: Int
    ) {
        /**
         * Keeps the two extra counts that the generic container drops, as nullable Int so their
         * absence stays distinct from zero.
         */
        data class BucketContainerWithLabels(
            @SerializedName("doc_count_error_upper_bound") val docCountErrorUpperBound: Int?,
            @SerializedName("sum_other_doc_count") val sumOtherDocCount: Int?,
            @SerializedName("buckets") val buckets: List<BucketWithLabel>?
        ) {
            /**
             * label is nullable, so a bucket without one keeps only its key.
             */
            data class BucketWithLabel(
                @SerializedName("key") val key: String,
                @SerializedName("doc_count") val docCount: Int,
                @SerializedName("label") val label: String?
            )
        }
    }

    /** ---------------------------
     *  language agg (each bucket's key is an object holding the language)
     * ---------------------------*/
    data class LanguageAgg(
        @SerializedName("buckets") val buckets: List<LanguageBucket>?,
        @SerializedName("doc_count") val docCount: Int
    ) {
        data class LanguageBucket(
            @SerializedName("doc_count") val docCount: Int,
            @SerializedName("key") val key: LanguageKey?
        ) {
            /**
             * Gson matches meta.ecl.lang as one literal field name, not as a nested path.
             */
            data class LanguageKey(
                @SerializedName("meta.ecl.lang") val lang: String
            )
        }
    }

    data class SourceIdAgg(
        @SerializedName("source_id")
        val sourceId: SourceIdContainer?,
        @SerializedName("doc_count")
        val docCount: Int
    ) {
        /**
         * Unlike the other inner containers, this one carries its own doc_count, so source_id has
         * a count at both levels.
         */
        data class SourceIdContainer(
            @SerializedName("doc_count") val docCount: Int,
            @SerializedName("buckets") val buckets: List<Bucket>?
        )
    }



    /** ---------------------------
     *  Generic buckets (for aggs where each bucket has {key, doc_count})
     * ---------------------------*/
    data class BucketContainer(
        @SerializedName("buckets") val buckets: List<Bucket>?
    )

    /**
     * Gson sets fields without calling this constructor, so a bucket lacking doc_count reads as 0.
     */
    data class Bucket(
        @SerializedName("key") val key: String,
        @SerializedName("doc_count") val docCount: Int
    )
}
