/*
 * Task continuation that passes the completed fetch task, together with the stored fetch time and
 * custom header map, to the client's method b and returns whatever b returns.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigFetchTask2 implements TaskContinuation {
    public final com.google.firebase.remoteconfig.internal.c client;
    public final long fetchTime;
    public final HashMap customHeaders;

    public ConfigFetchTask2(com.google.firebase.remoteconfig.internal.c client, long fetchTime, HashMap customHeaders) {
        this.client = client;
        this.fetchTime = fetchTime;
        this.customHeaders = customHeaders;
    }

    @Override // unnamed.TaskContinuation
    public final Object then(LoadTask fetchTask)
    {
        return client.b(fetchTask, fetchTime, customHeaders);
    }
}
