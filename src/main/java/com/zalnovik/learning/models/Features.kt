package com.zalnovik.learning.models

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.Serializable

/**
 * The feature switches of one user on one portal (LXP and performance), keyed by the portal user
 * key.
 */
@Entity
class Features(
    @Id
    var objectboxID: Long = 0,
    var portalUserKey: String = ""
) : Serializable {

    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    @JvmField
    var lxp: ToOne<LXPFeature> = ToOne(this, Features_.lxp)

    @JvmField
    var performance: ToOne<PerformanceFeature> = ToOne(this, Features_.performance)
}
