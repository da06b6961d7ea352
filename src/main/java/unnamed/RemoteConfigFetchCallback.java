/*
 * Continuation that runs after a config load task. On success it clears the in-memory cached task
 * and the stored config file, passes the loaded container's experiments to the update listener,
 * and sends a built update to every subscriber. It returns whether the task succeeded.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteConfigFetchCallback implements TaskContinuation
{
    public final ConfigRepository configManager;
    
    public RemoteConfigFetchCallback(final ConfigRepository configManager) {
        this.configManager = configManager;
    }
    
    @Override
    public final Object then(final LoadTask loadTask) {
        final ConfigRepository configManager = this.configManager;
        configManager.getClass();
        boolean success;
        // On failure nothing is cleared or published, and false is returned.
        if (loadTask.isSuccessful()) {
            final ConfigCache2 cache = configManager.configCache;
            // Each clear happens under the monitor of the object it changes, so other code that
            // locks the same object sees the clear either fully done or not started.
            synchronized (cache) {
                // Replacing the cached task with one already completed with null drops the old
                // cached config.
                cache.cachedTask = Tasks.forResult((Object)null);
            }
            final ConfigFileStore fileStore = cache.fileStore;
            synchronized (fileStore) {
                fileStore.context.deleteFile(fileStore.fileName);
            }
            final com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b)loadTask.getResult();
            // A null result still counts as success, and true is returned.
            if (container != null) {
                final JSONArray experiments = container.d;
                final ConfigUpdateListener updateListener = configManager.updateListener;
                if (updateListener != null) {
                    // A parse failure here is ignored, and subscribers below are still notified.
                    try {
                        updateListener.update(ConfigRepository.parseExperiments(experiments));
                    }
                    catch (JSONException | ExperimentException ex) {}
                }
                final ConfigUpdateManager updateManager = configManager.updateManager;
                // If building the update fails, no subscriber is notified, yet the method still
                // returns true.
                try {
                    final ConfigUpdate update = updateManager.updateFactory.create(container);
                    for (final ConfigUpdateSubscriber configUpdateSubscriber : updateManager.subscribers) {
                        // Each subscriber is notified on the manager's executor, so delivery may
                        // happen after this method returns.
                        updateManager.executor.execute(() -> configUpdateSubscriber.onUpdate(update));
                    }
                }
                catch (ConfigException ex2) {}
            }
            success = true;
        }
        else {
            success = false;
        }
        return success;
    }
}
