/*
 * Holds a channel's details as Gson reads them from JSON, each annotated property taking the value
 * of the named key, with nested classes for the creator, image URL sets, carousels and topics.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep their defaults (id stays -1). The @Transient fields become transient
 * JVM fields, which Gson skips by default, so they are never read from or written to JSON.
 */
package com.zalnovik.learning.models.lxp.channel

import com.google.gson.annotations.SerializedName

data class ChannelDetailApiModel(

    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("bannerImageUrls")
    val bannerImageUrls: BannerImageUrls? = null,

    @SerializedName("bannerImageUrl")
    val bannerImageUrl: String? = null,

    @SerializedName("profileImageUrl")
    val profileImageUrl: String? = null,

    @SerializedName("isPrivate")
    val isPrivate: Boolean = false,

    @SerializedName("followersCount")
    val followersCount: Int = 0,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("allowFollow")
    val allowFollow: Boolean = false,

    @SerializedName("eclEnabled")
    val eclEnabled: Boolean = false,

    @SerializedName("creator")
    val creator: Creator? = null,

    @SerializedName("isFollowing")
    val isFollowing: Boolean = false,

    @SerializedName("isOwner")
    val isOwner: Boolean = false,

    @SerializedName("carousels")
    val carousels: List<Carousel>? = null,

    @SerializedName("isSubscribed")
    val isSubscribed: Boolean = false,

    @SerializedName("coverImageUrls")
    val coverImageUrls: CoverImageUrls? = null,

    @SerializedName("coverImageAltText")
    val coverImageAltText: String? = null,

    @SerializedName("imageAltText")
    val imageAltText: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("topics")
    val topics: List<Topic>? = null,

    // When adding new params only above this line

    // Filter selection in feed
    @Transient
    val toggleFilterRefresh: Boolean = false,

    // Total card counts in channel
    @Transient
    val totalCardCount: Int = 0
) {
    // A missing creator id reads as 0 here, not -1 as for the channel id.
    data class Creator(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("handle")
        val handle: String? = null,

        @SerializedName("isSuspended")
        val isSuspended: Boolean = false
    )

    // Its key is camelCase mediumUrl, while BannerImageUrls uses snake_case keys, so the two
    // classes cannot share one mapping.
    data class CoverImageUrls(
        @SerializedName("mediumUrl")
        val mediumUrl: String? = null,
    )

    // subSections holds the same type, so carousels can nest to any depth. visible is true when
    // its key is absent. labelForFixedCarousal is transient and stays -1 after parsing.
    data class Carousel(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("custom_carousel")
        val customCarousel: Boolean = false,

        @SerializedName("default_label")
        val defaultLabel: String? = null,

        @SerializedName("index")
        val index: Int = 0,

        @SerializedName("position")
        val position: Int? = null,

        @SerializedName("visible")
        val visible: Boolean = true,

        @SerializedName("sub_sections")
        val subSections: List<Carousel>? = null,

        @Transient
        val labelForFixedCarousal: Int? = -1
    )

    // The JSON key label fills the property name, and id is a string here, unlike the integer ids
    // elsewhere.
    data class Topic(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("label")
        val name: String? = null,
    )

    // Each size is null when its key is absent, and nothing here picks a fallback size.
    data class BannerImageUrls(
        @SerializedName("small_url")
        val smallUrl: String? = null,

        @SerializedName("medium_url")
        val mediumUrl: String? = null,

        @SerializedName("large_url")
        val largeUrl: String? = null
    )
}
