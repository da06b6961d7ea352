/*
 * Copies identity changes into the shared config and notifies each of its listeners after every
 * field update.
 */
package unnamed

class StateChangeListener(private val state: AmplitudeConfig) : SelectionCallback {

  override fun onSelected(deviceId: String?) {
    state.deviceId = deviceId
    state.listeners.forEach { it.onDeviceIdChanged(deviceId) }
  }

  override fun onCleared(userId: String?) {
    state.userId = userId
    state.listeners.forEach { it.onUserIdChanged(userId) }
  }

  override fun onResult(identity: IdentityInfo, updateType: IdentityChangeKind) {
    // Only the Initialized kind is applied; it sets userId and then deviceId, notifying after
    // each, so listeners may see the new userId with the old deviceId.
    if (updateType == IdentityChangeKind.Initialized) {
      val userId = identity.userId
      state.userId = userId
      state.listeners.forEach { it.onUserIdChanged(userId) }

      val deviceId = identity.deviceId
      state.deviceId = deviceId
      state.listeners.forEach { it.onDeviceIdChanged(deviceId) }
    }
  }

}
