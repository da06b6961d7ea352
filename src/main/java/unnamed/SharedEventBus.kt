package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEventBus : EventHandler {

  // Senders never suspend on a full buffer; the oldest buffered event is dropped instead.
  private val events = MutableSharedFlow<AnimationSpec2>(
    replay = 0,
    extraBufferCapacity = 16,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  override suspend fun handle(event: AnimationSpec2) {
    events.emit(event)
  }

  override fun events(): MutableSharedFlow<AnimationSpec2> = events

  /**
   * With DROP_OLDEST this never fails and always returns true; because replay is zero, an event
   * sent with no subscribers is lost.
   */
  override fun accepts(event: AnimationSpec2): Boolean = events.tryEmit(event)

}
