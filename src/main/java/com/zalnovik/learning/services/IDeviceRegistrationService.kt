/*
 * Logs in with a device registration, returning a Deferred PinRegisterSession to await, and
 * removes a session by its token without suspending.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.PinRegisterSession
import kotlinx.coroutines.Deferred

interface IDeviceRegistrationService {
    fun loginWithDeviceRegistrationAsync(deviceRegistration: DeviceRegistration): Deferred<PinRegisterSession>
    fun removeSession(token: String)
}
