package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * The LXP feature switch of a portal as the session info sends it; the login stamps the portal user
 * key on it.
 */
@Entity
class LXPFeature(
    @Id
    var objectboxID: Long = 0,
    var portalUserKey: String = "",
    var EnableLXPFeeds: Boolean = false
) : Serializable
