/*
 * A single shared, stateless IntPredicate. Callers use INSTANCE rather than constructing their
 * own, since every instance would behave the same.
 */
package unnamed;

public final class EnabledPredicate implements IntPredicate {
    public static final EnabledPredicate INSTANCE;

    static {
        INSTANCE = new EnabledPredicate();
    }

    /* ------------------------------------------------------------------ */
    /* API                                                                 */
    /* ------------------------------------------------------------------ */

    /* True when BitUtils.forNumber() maps the value to a non-zero result. */
    @Override
    public final boolean isEnabled(int value) {
        return ((BitUtils.forNumber(value) == 0  ? false : true));
    }
}
