/*
 * Declares one ItemInfo2, id 7 named "moduleinstall", and an array that holds only it.
 */
package unnamed;

public final class ModuleInstallConstants {
    public static final ItemInfo2 moduleInstall = new ItemInfo2(7L, "moduleinstall");

    public static final ItemInfo2[] allTypes = {moduleInstall};
}
