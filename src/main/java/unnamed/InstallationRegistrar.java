/*
 * Background task that brings the installation record of its InstallationManager up to date. It
 * reads the stored entry under both the class-wide lock and a cross-process lock, then registers
 * or refreshes it outside any lock. It writes the result back under the same locks, notifies
 * id-change listeners, caches a registered id, and finally reports success or failure to the
 * manager.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationRegistrar implements Runnable {
    public final InstallationManager owner;

    public InstallationRegistrar(InstallationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InstallationEntry current;
        InstallationManager manager = this.owner;
        manager.getClass();
        // The static lock guards threads in this process, while ProcessLock covers other
        // processes; acquire can yield null, which is why the release is guarded.
        synchronized (InstallationManager.lock) {
            AppHandle app = manager.app;
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                current = manager.store.read();
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        InstallationEntry updated;
        try {
            // Entries in REGISTER_ERROR or UNREGISTERED state are registered again. Any other
            // entry is refreshed only when the validator asks for it; otherwise the task ends
            // without writing or notifying.
            if (!(current.getStatus() == InstallationState.Status.REGISTER_ERROR) && !(current.getStatus() == InstallationState.Status.UNREGISTERED)) {
                if (!manager.validator.needsRefresh(current)) {
                    return;
                }
                updated = manager.refresh(current);
            } else {
                updated = manager.register(current);
            }
        } catch (InstallationException exception) {
            manager.notifyFailure(exception);
            return;
        }
        synchronized (InstallationManager.lock) {
            AppHandle app = manager.app;
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
                manager.store.write(updated);
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        synchronized (manager) {
            // Listeners run only when the id actually changed, as compared by TextUtils.equals, so
            // a refresh that keeps the same id does not fire them.
            if (!manager.listeners.isEmpty() && !TextUtils.equals(current.id, updated.id)) {
                for (IdChangeListener listener : (HashSet<IdChangeListener>) manager.listeners) {
                    listener.onIdChanged();
                }
            }
        }
        if (updated.getStatus() == InstallationState.Status.REGISTERED) {
            String id = updated.id;
            synchronized (manager) {
                manager.cachedId = id;
            }
        }
        // A stored REGISTER_ERROR result is still reported as a failure, and a NOT_GENERATED or
        // ATTEMPT_MIGRATION result ends in an IOException that asks the caller to retry.
        if (updated.getStatus() == InstallationState.Status.REGISTER_ERROR) {
            InstallationException.Status status = InstallationException.Status.BAD_CONFIG;
            manager.notifyFailure(new InstallationException());
        } else if (updated.status != InstallationState.Status.NOT_GENERATED && updated.status != InstallationState.Status.ATTEMPT_MIGRATION) {
            manager.notifySuccess(updated);
        } else {
            manager.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        }
    }
}
