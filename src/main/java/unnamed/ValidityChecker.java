/*
 * Accepts exactly 0, 1 and 2; every other int, negatives included, fails.
 */
package unnamed;

public final class ValidityChecker implements IntValidator {
    public static final ValidityChecker instance = new ValidityChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
