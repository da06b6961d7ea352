/*
 * Fetches a training's manifest JSON through a ServiceCallback, against the ManifestService.API
 * passed in by the caller.
 */
package com.zalnovik.learning.services.content

import com.zalnovik.learning.services.ServiceCallback
import org.json.JSONObject

interface IManifestService {
    fun getApi(): ManifestService.API

    fun fetch(
        trainingId: String,
        serviceCallback: ServiceCallback<JSONObject>,
        api: ManifestService.API
    )
}
