/*
 * Protobuf-lite message with seven boolean flags. Each flag has a presence bit in bitField. The
 * static setters write straight into a given instance; the Builder calls ensureMutable before each
 * one. dispatch answers the runtime's requests for new instances, builders, message info, the
 * default instance and a lazily created shared parser.
 */
package unnamed;

public final class ProfileSettings extends GeneratedMessageLite<ProfileSettings, ProfileSettings.Builder> implements MessageProvider {
    /**
     * Created and registered with GeneratedMessageLite when the class loads, and shared by every
     * caller.
     */
    private static final ProfileSettings DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked lock in dispatch publishes the parser safely to all threads.
     */
    private static volatile ParserCache<ProfileSettings> PARSER;
    /**
     * Presence bits: flags A through G use 1, 2, 4, 8, 16, 32 and 64. For example, setting C and E
     * gives 4 | 16 = 20.
     */
    private int bitField;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;
    private boolean flagE;
    private boolean flagF;
    private boolean flagG;

    static {
        ProfileSettings profileSettings = new ProfileSettings();
        DEFAULT_INSTANCE = profileSettings;
        GeneratedMessageLite.registerDefaultInstance(ProfileSettings.class, profileSettings);
    }

    public static ProfileSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the presence bit and the value together; neither can be undone here, so setting false
     * still marks the flag as present.
     */
    public static void setFlagC(ProfileSettings settings, boolean value) {
        settings.bitField |= 4;
        settings.flagC = value;
    }

    public static void setFlagD(ProfileSettings settings, boolean value) {
        settings.bitField |= 8;
        settings.flagD = value;
    }

    public static void setFlagE(ProfileSettings settings, boolean value) {
        settings.bitField |= 16;
        settings.flagE = value;
    }

    public static void setFlagF(ProfileSettings settings, boolean value) {
        settings.bitField |= 32;
        settings.flagF = value;
    }

    public static void setFlagG(ProfileSettings settings, boolean value) {
        settings.bitField |= 64;
        settings.flagG = value;
    }

    /**
     * Builders start from the shared default instance.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFlagA(ProfileSettings settings, boolean value) {
        settings.bitField |= 1;
        settings.flagA = value;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ProfileSettings getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlagB(ProfileSettings settings, boolean value) {
        settings.bitField |= 2;
        settings.flagB = value;
    }

    /**
     * Flags that were never set return false, the Java default for boolean.
     */
    public final boolean isFlagF() {
        return this.flagF;
    }

    public final boolean isFlagE() {
        return this.flagE;
    }

    public final boolean isFlagA() {
        return this.flagA;
    }

    public final boolean isFlagG() {
        return this.flagG;
    }

    public final boolean isFlagB() {
        return this.flagB;
    }

    public final boolean isFlagC() {
        return this.flagC;
    }

    public final boolean isFlagD() {
        return this.flagD;
    }

    @Override
    public final Object dispatch(int method) {
        // The method number is shifted by one to index DispatchTable.table, so a number below 1 or
        // past the table's end throws ArrayIndexOutOfBoundsException.
        switch (DispatchTable.table[method - 1]) {
            case 1:
                return new ProfileSettings();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                ProfileSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read covers the common case, and the check
                // under the class lock makes sure only one parser is created.
                ParserCache parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Action code 6 returns byte 1, and code 7 returns null.
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any other action code throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder that writes into its instance through the static setters, calling ensureMutable
     * before each write.
     */
    public static final class Builder extends GeneratedMessageLite.BaseBuilder<ProfileSettings, Builder> implements MessageProvider {
        public Builder() {
            // Starts from the shared default instance, the same object getDefaultInstance returns.
            super(ProfileSettings.getDefaultInstanceCopy());
        }

        public final void setFlagF(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagF((ProfileSettings) this.instance, value);
        }

        public final void setFlagE(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagE((ProfileSettings) this.instance, value);
        }

        public final void setFlagA(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagA((ProfileSettings) this.instance, value);
        }

        public final void setFlagG(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagG((ProfileSettings) this.instance, value);
        }

        public final void setFlagB(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagB((ProfileSettings) this.instance, value);
        }

        public final void setFlagC(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagC((ProfileSettings) this.instance, value);
        }

        public final void setFlagD(boolean value) {
            ensureMutable();
            ProfileSettings.setFlagD((ProfileSettings) this.instance, value);
        }
    }
}
