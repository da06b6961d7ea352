/*
 * Callback with a single no-argument completion method that does not use the type parameter S.
 */
package unnamed;

public interface Callback5<S> {
    void onComplete();
}
