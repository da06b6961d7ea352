/*
 * Owns one SharedStateStore, created with the holder and never replaced.
 */
package unnamed;

public final class SharedStateHolder {

    public final SharedStateStore sharedState = new SharedStateStore();
}
