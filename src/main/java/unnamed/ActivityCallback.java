/*
 * Callback contract that receives a FragmentActivity through its only method.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCallback {
    void onActivity(FragmentActivity activity);
}
