/*
 * Exception that passes a fragment and a message straight to FragmentArgumentException.
 */
package unnamed;

public final class FragmentTransactionException extends FragmentArgumentException {
    public FragmentTransactionException(androidx.fragment.app.f fragment, String message) {
        super(fragment, message);
    }
}
