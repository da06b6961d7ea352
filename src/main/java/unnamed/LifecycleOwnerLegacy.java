package unnamed;

/**
 * A lifecycle owner whose lifecycle is a {@link LifecycleRegistry}.
 */
@Deprecated
public interface LifecycleOwnerLegacy extends LifecycleOwner {

	/**
	 * Returns the lifecycle registry of this owner.
	 */
	LifecycleRegistry getLifecycle();
}
