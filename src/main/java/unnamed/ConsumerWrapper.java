/*
 * Captures an EventDispatcher and an EventData so that, when given a SourceEventListener, it calls
 * onEvent with the dispatcher's index and id plus the captured data.
 */
package unnamed;

public final class ConsumerWrapper implements CueConsumer {
    public final SourceEventListener.EventDispatcher dispatcher;
    public final EventData data;

    public ConsumerWrapper(SourceEventListener.EventDispatcher eventDispatcher, EventData eventData) {
        this.dispatcher = eventDispatcher;
        this.data = eventData;
    }

    @Override
    public final void accept(Object obj) {
        SourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        ((SourceEventListener) obj).onEvent(eventDispatcher.index, eventDispatcher.id, this.data);
    }
}
