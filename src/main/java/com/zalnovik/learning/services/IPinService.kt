/*
 * Registers a session from PinService.PinParams, returning a Deferred PinRegisterSession to await.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.PinRegisterSession
import kotlinx.coroutines.Deferred

interface IPinService {
    val api: PinService.API
    fun registerSession(pinParams: PinService.PinParams): Deferred<PinRegisterSession>
}
