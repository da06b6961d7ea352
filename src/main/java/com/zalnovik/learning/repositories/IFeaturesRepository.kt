/*
 * Declares write-only storage for feature models, with one put method per feature type and removal
 * keyed by a portal user key String.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Features
import com.zalnovik.learning.models.LXPFeature
import com.zalnovik.learning.models.PerformanceFeature

interface IFeaturesRepository {

    fun putFeatures(features: Features)

    fun putLXPFeature(lxpFeature: LXPFeature)

    fun putPerformanceFeature(performanceFeature: PerformanceFeature)

    fun removeFeatures(portalUserKey: String)

}
