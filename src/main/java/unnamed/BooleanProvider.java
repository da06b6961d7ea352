/*
 * Wraps a fixed boolean and returns it boxed from each getValue call.
 */
package unnamed;

public final class BooleanProvider implements ValueHolder2 {
	public final boolean enabled;

	public BooleanProvider(boolean z) {
		this.enabled = z;
	}

	@Override
	public final Object getValue() {
		return Boolean.valueOf(this.enabled);
	}
}
