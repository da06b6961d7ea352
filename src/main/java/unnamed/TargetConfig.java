/*
 * Defines the option keys for a target's name and class, and reads the name from the config with
 * or without a fallback value.
 */
package unnamed;

public interface TargetConfig<T> extends ConfigBase {
	public static final ConfigOption targetNameKey = OptionFactory.DEFAULT.create(String.class, "camerax.core.target.name");
	public static final ConfigOption targetClassKey = OptionFactory.DEFAULT.create(Class.class, "camerax.core.target.class");

	default String getTargetName() {
		return (String) getOption(targetNameKey);
	}

	default String getTargetName(String defaultName) {
		return getOption(targetNameKey, defaultName);
	}
}
