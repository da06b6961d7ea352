/*
 * Callbacks for clearing by key, loaded results with a state, and selected values.
 */
package unnamed;

public interface SelectionCallback {
    void onCleared(String key);
    void onResult(Identity result, LoadState state);
    void onSelected(String value);
}
