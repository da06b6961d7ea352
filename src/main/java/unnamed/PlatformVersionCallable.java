/*
 * On each call, builds a platform channel named "internal.platform", registers one "getVersion"
 * method handler on it, and returns the builder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformVersionCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        PlatformChannelBuilder builder = new PlatformChannelBuilder("internal.platform");
        builder.handlers.put("getVersion", new MethodHandler("getVersion"));
        return builder;
    }
}
