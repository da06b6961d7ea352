/*
 * get delivers a training's JSON through a callback, while post sends a CMI JSON string for an id
 * and returns a Deferred Boolean to await.
 */
package com.zalnovik.learning.services.content

import com.zalnovik.learning.services.ServiceCallback
import kotlinx.coroutines.Deferred
import org.json.JSONObject

interface IStateService {
    fun getApi(): StateService.API

    fun get(
        trainingId: String,
        serviceCallback: ServiceCallback<JSONObject>
    )

    fun post(
        loId: String,
        cmiJSON: String
    ): Deferred<Boolean>
}
