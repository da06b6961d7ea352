/*
 * Supplies the constant 0.0f on every getValue call.
 */
package unnamed;

public final class ZeroFloatProvider implements FloatSupplier {
	@Override
	public final float getValue() {
		return 0.0f;
	}
}
