package unnamed;

/**
 * Supplies a settings message, an availability flag and an integer code.
 */
public interface ExtraInfoProvider {

    SettingsMessage getSettings();

    boolean isAvailable();

    int getCode();

}
