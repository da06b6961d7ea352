/*
 * Subclass of androidx.fragment.app.k that adds only a public no-argument constructor.
 */
package unnamed;

public final class PlaceholderFragment extends androidx.fragment.app.k {

    public PlaceholderFragment() {
    }
}
