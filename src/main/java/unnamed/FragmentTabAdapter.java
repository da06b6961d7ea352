/*
 * Passes the fragment manager and type string unchanged to BaseFragmentAdapter.
 */
package unnamed;

public final class FragmentTabAdapter extends BaseFragmentAdapter {
    public FragmentTabAdapter(androidx.fragment.app.f fm, String type) {
        super(fm, type);
    }
}
