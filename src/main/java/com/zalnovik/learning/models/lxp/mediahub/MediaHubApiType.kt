/*
 * Two-value enum naming the media hub API kind: UGC or NON_UGC.
 */
package com.zalnovik.learning.models.lxp.mediahub

enum class MediaHubApiType {
    UGC,
    NON_UGC
}
