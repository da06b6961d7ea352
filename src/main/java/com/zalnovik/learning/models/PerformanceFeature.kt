package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * The performance feature switches of a portal (goals, observation checklists, check-ins) as the
 * session info sends them; the login stamps the portal user key on them.
 */
@Entity
class PerformanceFeature(
    @Id
    var objectboxID: Long = 0,
    var portalUserKey: String = "",
    var EnableGoal: Boolean = false,
    var EnableObservationCheckList: Boolean = false,
    var EnableCheckIn: Boolean = false
) : Serializable
