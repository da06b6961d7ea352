/*
 * Continuation that opens the HTTP connection for a config update listener once two earlier tasks
 * have finished. It checks the auth token task first and the installation ID task second. If
 * either failed, it returns a failed task wrapping that task's exception in a
 * ConfigClientException with a matching message. Only when both succeeded does it build the URL
 * from the config client, open the connection and let the client apply the installation ID and
 * token to it. The returned task completes with the connection, or fails with any IOException
 * raised along the way.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ConfigStreamOpener implements TaskContinuation {
    public final com.google.firebase.remoteconfig.internal.e configClient;
    public final LoadTask authTask;
    public final LoadTask installationIdTask;

    public ConfigStreamOpener(com.google.firebase.remoteconfig.internal.e configClient, LoadTask authTask, LoadTask installationIdTask) {
        this.configClient = configClient;
        this.authTask = authTask;
        this.installationIdTask = installationIdTask;
    }

    @Override
    public final Object then(LoadTask task) {
        com.google.firebase.remoteconfig.internal.e config = this.configClient;
        LoadTask authResult = this.authTask;

        TaskImpl result;
        if (!authResult.isSuccessful()) {
            result = TaskUtils.failedTask(new ConfigClientException(authResult.getException(), "Firebase Installations failed to get installation auth token for config update listener connection."));
        } else {
            LoadTask installationIdResult = this.installationIdTask;
            if (!installationIdResult.isSuccessful()) {
                result = TaskUtils.failedTask(new ConfigClientException(installationIdResult.getException(), "Firebase Installations failed to get installation ID for config update listener connection."));
            } else {
                URL url = null;
                HttpURLConnection connection;
                try {
                    try {
                        url = new URL(config.c(config.l));
                    } catch (MalformedURLException e) {
                        // a malformed URL leaves url null
                    }
                    connection = (HttpURLConnection) url.openConnection();
                    // Results are read only after both success checks above have passed.
                    String authToken = ((AuthTokenResult) authResult.getResult()).getToken();
                    config.i(connection, (String) installationIdResult.getResult(), authToken);
                } catch (IOException e) {
                    return TaskUtils.failedTask(new ConfigClientException(e, "Failed to open HTTP stream connection"));
                }
                result = TaskUtils.completedTask(connection);
            }
        }
        return result;
    }
}
