/*
 * Callback contract invoked with the two fragment-library arguments of onFragmentTransaction.
 */
package unnamed;

public interface FragmentTransactionCallback {
    void onFragmentTransaction(androidx.fragment.app.k fm, androidx.fragment.app.f fragment);
}
