/*
 * Loops forever, awaiting Initial-pass events and reporting true whenever an event is not idle.
 */
package unnamed

suspend fun EventAwaitScope.collectInner(result : (Boolean) -> Unit){
    var event = awaitEvent(EventPass.Initial)
    while(true) {
        result(!InputEvents.isIdle(event))
        event = awaitEvent(EventPass.Initial)
    }
}
