/*
 * Singleton holding the parsed version 1.4.0, with a check of that version against others.
 */
package unnamed;

public final class Version {
    public static final Version instance = new Version();
    public final VersionNumber currentVersion;

    public static Version getInstance() {
        return instance;
    }

    public Version() {
        this.currentVersion = VersionParser.parse("1.4.0");
    }

    public final VersionNumber getVersion() {
        return this.currentVersion;
    }

    public final String getVersionString() {
        return this.currentVersion.toString();
    }

    public static boolean isAtLeast(VersionNumber version) {
        VersionNumber current = instance.currentVersion;
        int major = version.major;
        // Compares the majors, and the minors only when the majors match; the patch is ignored, so
        // 1.4.9 counts as reached and 1.5.0 does not.
        return (current.getMajor() == major ? Integer.compare(current.getMinor(), version.minor) : Integer.compare(current.getMajor(), major)) >= 0;
    }
}
