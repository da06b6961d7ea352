/*
 * Holds the context, clock and start id used to handle constraint commands, and builds network
 * controllers from the dispatcher's work manager trackers when constructed.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public final Context context;
    public final TimeSource clock;
    public final int startId;
    public final NetworkControllers networkControllers;

    static {
        // The returned tag is discarded; the call only runs once, at class load.
        Logger2.tagWithPrefix("ConstraintsCmdHandler");
    }

    public ConstraintsCommandHandler(Context context, TimeSource clock, int startId, AlarmDispatcher dispatcher) {
        this.context = context;
        this.clock = clock;
        this.startId = startId;
        ConstraintTrackers trackers = dispatcher.workManager.trackers;
        this.networkControllers = new NetworkControllers(trackers);
    }
}
