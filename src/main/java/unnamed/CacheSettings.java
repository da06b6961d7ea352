/*
 * Holds two fetch settings copied from a Builder. The builder sets minimumFetchInterval to 60 and
 * can change only fetchTimeout, whose default is the remote-config constant.
 */
package unnamed;

public final class CacheSettings {
    public final long minimumFetchInterval;
    public final long fetchTimeout;

    public static final class Builder {
        public final long minimumFetchInterval;
        public long fetchTimeout;

        public Builder() {
            this.minimumFetchInterval = 60L;
            this.fetchTimeout = com.google.firebase.remoteconfig.internal.c.i;
        }
    }

    public CacheSettings(Builder builder) {
        long j;
        this.minimumFetchInterval = builder.minimumFetchInterval;
        j = builder.fetchTimeout;
        this.fetchTimeout = j;
    }
}
