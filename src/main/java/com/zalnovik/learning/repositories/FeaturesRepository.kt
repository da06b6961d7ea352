/*
 * Stores and clears per-user feature records in three ObjectBox boxes: general features, LXP
 * features and performance features. Each put method writes one object and relies on that object's
 * own portalUserKey to tie it to a user. removeFeatures deletes, box by box, every record whose
 * portalUserKey equals the given key.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Features
import com.zalnovik.learning.models.Features_
import com.zalnovik.learning.models.LXPFeature
import com.zalnovik.learning.models.LXPFeature_
import com.zalnovik.learning.models.PerformanceFeature
import com.zalnovik.learning.models.PerformanceFeature_

import io.objectbox.query.QueryBuilder
import javax.inject.Inject

import unnamed.FeaturesBoxRepository
import unnamed.LxpFeatureStore
import unnamed.PerformanceFeatureRepository

class FeaturesRepository @Inject constructor(
    private val featuresDao: FeaturesBoxRepository,
    private val lxpFeaturesDao: LxpFeatureStore,
    private val performanceFeatureDao: PerformanceFeatureRepository,
) : IFeaturesRepository {

    /**
     * ObjectBox put inserts the object when its id is zero and otherwise overwrites the stored
     * object with that id.
     */
    override fun putFeatures(features: Features) {
        featuresDao.featuresBox.put(features)
    }

    override fun putLXPFeature(lxpFeature: LXPFeature) {
        lxpFeaturesDao.featureBox.put(lxpFeature)
    }

    override fun putPerformanceFeature(performanceFeature: PerformanceFeature) {
        performanceFeatureDao.performanceFeatureBox.put(performanceFeature)
    }

    /**
     * Matching is case-sensitive, so the key U1 leaves records keyed u1 in place. The three
     * removals run one after another, each as its own query, so a failure part way through leaves
     * the earlier boxes already cleared.
     */
    override fun removeFeatures(portalUserKey: String) {
        val featuresQuery =
            featuresDao.featuresBox.query().equal(Features_.portalUserKey, portalUserKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
        featuresQuery.remove()

        val lxpFeatureQuery =
            lxpFeaturesDao.featureBox.query().equal(LXPFeature_.portalUserKey, portalUserKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
        lxpFeatureQuery.remove()

        val performanceFeatureQuery =
            performanceFeatureDao.performanceFeatureBox.query()
                .equal(PerformanceFeature_.portalUserKey, portalUserKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
        performanceFeatureQuery.remove()
    }
}
