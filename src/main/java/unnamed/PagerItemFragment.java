/*
 * Passes a fragment and a string straight to the parent exception type.
 */
package unnamed;

public final class PagerItemFragment extends FragmentArgumentException {

  public PagerItemFragment(androidx.fragment.app.Fragment pActivity, String value) {
    super(pActivity, value);
  }
}
