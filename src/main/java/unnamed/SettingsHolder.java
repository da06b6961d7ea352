/*
 * Builds one shared GY at class load from false, a fixed int and SkippableContent.instance.
 */
package unnamed;

public final class SettingsHolder {
    public static final GY defaultConfig;

    static {
        defaultConfig = new GY(false, -145554254, SkippableContent.instance);
    }
}
