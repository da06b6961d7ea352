package unnamed

import com.amplitude.core.Amplitude

/**
 * A plugin that keeps the Amplitude Connector's user identity in sync with the SDK.
 *
 * On setup it seeds the connector with the SDK's current user and device id, and afterwards
 * forwards every user id or device id change to the connector.
 */
class AmplitudeConnectorPlugin : AmplitudeBasePlugin() {
    /**
     * Set in setup. Calling setDeviceId or setUserId earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connector: AmplitudeConnector

    /**
     * Assignments are ignored. The value always comes from super.
     */
    override var amplitude: Amplitude
        get() = super.amplitude
        set(value) {}

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        val instanceName = amplitude.configuration.instanceName
        this.connector = AmplitudeConnector.getInstance(instanceName)

        // Ensure the connector's state is synchronized with the SDK's initial state
        val store = amplitude.store
        // The seed passes only the user id and the device id.
        val updated = UserIdentity(userId = store.userId, deviceId = store.deviceId)
        this.connector.cacheRegistry.setUserIdentity(updated)
    }

    override fun setDeviceId(deviceId: String?) {
        val state = this.connector.cacheRegistry
        val shared = state.userIdentity
        // The user id and user properties are copied from the current identity, so changing the
        // device id keeps them.
        val updated = UserIdentity(
            userId = shared.userId,
            deviceId = deviceId,
            userProperties = shared.userProperties
        )
        state.setUserIdentity(updated)
    }

    override fun setUserId(userId: String?) {
        val state = this.connector.cacheRegistry
        val shared = state.userIdentity
        // The device id and user properties are copied, so changing the user id keeps them.
        val updated = UserIdentity(
            userId = userId,
            deviceId = shared.deviceId,
            userProperties = shared.userProperties
        )
        state.setUserIdentity(updated)
    }
}
