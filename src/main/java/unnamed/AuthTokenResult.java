/*
 * Immutable token value with expiration and creation timestamps. The constructor takes the
 * expiration first, the creation time second and the token last. equals matches any TokenResult
 * through its getters, so it can equal other implementations. hashCode folds each long into an int
 * and mixes the three parts with the multiplier 1000003. toString labels the value
 * InstallationTokenResult and lets LongTextJoiner append the creation time and the closing brace.
 */
package unnamed;

public final class AuthTokenResult extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public AuthTokenResult(long j, long j2, String str) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.tokenCreationTimestamp = j2;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final long getTokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override
    public final long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean zEquals = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult other = (TokenResult) obj;
            // Any one of the token text, expiration or creation time that differs makes the
            // results unequal.
            if (!this.token.equals(other.getToken()) || this.tokenExpirationTimestamp != other.getTokenExpirationTimestamp() || this.tokenCreationTimestamp != other.getTokenCreationTimestamp()) {
                zEquals = false;
                return zEquals;
            }
            return zEquals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        // Each long is folded by XOR-ing its high 32 bits into its low 32 bits before the cast, so
        // both halves affect the hash.
        return (i ^ (int) (j ^ (j >>> 32))) * 1000003 ^ (int) (j2 ^ (j2 >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=").append(this.token)
                .append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp=");
        return LongTextJoiner.join(this.tokenCreationTimestamp, "}", builder);
    }
}
