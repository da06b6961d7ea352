package com.zalnovik.learning.models.lxp.mediahub

/**
 * UploadType: Defines types of uploads supported by the UGC service.
 */
enum class UploadType(val value: String) {
    /**
     * Each value is the constant's name in lowercase, so renaming a constant leaves its value
     * unchanged.
     */
    MEDIA("media"),

    PICTURES("pictures"),

    BANNERS("banners"),

    /**
     * Rich Text Editor media content.
     */
    RTE_MEDIA("rte_media"),

    THUMBNAILS("thumbnails"),

    RESOURCES("resources"),

    COVER_IMAGES("cover_images"),

    IMAGES("images"),

    PROVIDER_IMAGES("provider_images"),

    BADGES("badges"),

    SKILLS("skills"),

    CERTIFICATES("certificates"),

    ASSESSMENTS("assessments")
}
