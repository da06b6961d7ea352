package unnamed;

import java.util.Map;

/**
 * Reacts to an event by scheduling one task per map entry. Each task gets the entry's value and an
 * offset equal to the event position minus the key's offset.
 */
public final class EntryConsumer implements EventConsumer {
    public final Map<EntryKey, EntryValue> eventsMap;

    public EntryConsumer(Map<EntryKey, EntryValue> map) {
        this.eventsMap = map;
    }

    @Override
    public final void accept(Object obj) {
        EventSource.EventInfo eventInfo = (EventSource.EventInfo) obj;
        for (Map.Entry<EntryKey, EntryValue> entry : this.eventsMap.entrySet()) {
            // For example, position 10 and key offset 4 give 6. A reversed key turns this into -6
            // before IntSupport.adjust is applied.
            int offset = eventInfo.getPosition() - entry.getKey().getOffset();
            if (entry.getKey().isReversed()) {
                offset = -offset;
            }
            TaskScheduler.schedule(new ScheduledTask2(entry.getValue(), IntSupport.adjust(offset), -1));
        }
    }
}
