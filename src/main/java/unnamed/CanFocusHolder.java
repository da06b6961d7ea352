package unnamed;

/**
 * Stores a nullable Boolean "canFocus" flag that must be written before it is read.
 */
public final class CanFocusHolder implements FocusableProvider {
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();

    public static Boolean canFocus;

    @Override
    public boolean getCanFocus() {
        if (canFocus == null) {
            IllegalStateLogger.logError("canFocus is read before it is written");
            throw null;
        }
        return canFocus.booleanValue();
    }

    @Override
    public void setCanFocus(boolean canFocus) {
        CanFocusHolder.canFocus = Boolean.valueOf(canFocus);
    }
}
