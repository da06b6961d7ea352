/*
 * Callback with start and finish hooks, plus success and failure hooks that each receive a
 * BackEventSnapshot.
 */
package unnamed;

public interface ResultListener {
    void onStart();

    void onSuccess(BackEventSnapshot backEventSnapshot);

    void onFailure(BackEventSnapshot backEventSnapshot);

    void onFinish();
}
