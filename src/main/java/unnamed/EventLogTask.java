/*
 * Logs one event for a session. It builds a LoggedEvent from the stored name and Bundle with
 * origin "auto" and the current wall-clock time in milliseconds, and checks that the event is
 * non-null. It then passes the event to the service components together with the session id; every
 * input is captured at construction.
 */
package unnamed;

import android.os.Bundle;

public final class EventLogTask implements Runnable {
    public final String sessionId;
    public final String eventName;
    public final Bundle params;
    public final ServiceHolder service;

    public EventLogTask(final ServiceHolder service, final String sessionId, final String eventName, final Bundle params) {
        this.sessionId = sessionId;
        this.eventName = eventName;
        this.params = params;
        this.service = service;
    }

    @Override
    public final void run() {
        final ServiceHolder service = this.service;
        final EventLogger eventLogger = ((ServiceComponents)service.components).getEventLogger();
        final ServiceComponents components = (ServiceComponents)service.components;
        // The config value is discarded; getClass() only makes a null config throw here.
        components.getConfig().getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        final LoggedEvent event = eventLogger.createEvent(this.eventName, this.params, "auto", currentTimeMillis, false);
        Checks.checkNotNull(event);
        components.logEvent(event, this.sessionId);
    }
}
