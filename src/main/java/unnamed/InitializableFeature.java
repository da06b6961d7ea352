/*
 * Base feature that allows one-time initialization. It counts creations and successful
 * initializations in the inherited counters.
 */
package unnamed;

public abstract class InitializableFeature extends BaseFeature {
	public boolean initialized;

	public InitializableFeature(ServiceComponents serviceComponents) {
		super(serviceComponents);
		counters.created++;
	}

	public final void checkInitialized() {
		if (!initialized) {
			throw new IllegalStateException("Not initialized");
		}
	}

	/**
	 * The flag is set only after onInitialize returns, so if it throws, initialize can be called
	 * again. onInitialize's result is ignored.
	 */
	public final void initialize() {
		if (!initialized) {
			onInitialize();
			counters.initialized++;
			initialized = true;
			return;
		}
		throw new IllegalStateException("Can't initialize twice");
	}

	public abstract boolean onInitialize();
}
