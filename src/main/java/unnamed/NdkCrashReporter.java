/*
 * Tracks a native crash session id and checks a FileStore for that session's files. startSession
 * records the id and runs a Crashlytics NDK starter only in debug mode.
 */
package unnamed;

import java.io.File;

public final class NdkCrashReporter implements NdkReporter {

    public String sessionId;

    public final FileStore fileStore;

    public final boolean isDebugMode;

    public NdkCrashReporter(FileStore fileStore, boolean isDebugMode) {
        this.fileStore = fileStore;
        this.isDebugMode = isDebugMode;
    }

    @Override
    public final NdkSession getSession(String str) {
        return new NdkSessionImpl(this.fileStore.getFiles(str));
    }

    @Override
    public final boolean hasActiveSession() {
        // Copying the field to a local reads it once, so the null check and the file lookup see
        // the same id.
        String sessionId = this.sessionId;
        return sessionId != null && hasSessionFiles(sessionId);
    }

    @Override
    public final boolean hasSessionFiles(String str) {
        SessionFiles.FileEntry fileEntry = this.fileStore.getFiles(str).entry;
        if (fileEntry != null) {
            File file = fileEntry.file;
            // A session counts as present when its file exists on disk or its entry holds bytes. A
            // null entry means absent.
            if ((file != null && file.exists()) || fileEntry.bytes != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final synchronized void startSession(String str, long j, SessionCallback sessionCallback) {
        // The id is recorded before the starter is built, even when debug mode is off and the
        // starter does not run.
        this.sessionId = str;
        com.google.firebase.crashlytics.ndk.b starter = new com.google.firebase.crashlytics.ndk.b(this, str, j, sessionCallback);
        if (this.isDebugMode) {
            starter.a();
        }
    }
}
