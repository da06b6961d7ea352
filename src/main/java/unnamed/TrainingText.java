/*
 * Protobuf-lite message holding a title and a description string, both empty by default. The
 * static block creates and registers a single default instance. dynamicMethod is the hook through
 * which the runtime requests a new instance, a builder, message info, the default instance, the
 * parser, a byte flag or null.
 */
package unnamed;

public final class TrainingText extends GeneratedMessageLite<TrainingText, TrainingText.Builder> implements MessageProvider {
    private static volatile ParserCache<TrainingText> PARSER;
    private static final TrainingText DEFAULT_INSTANCE;
    private int bitField0_;
    private String title_ = "";
    private String description_ = "";

    static {
        TrainingText trainingText = new TrainingText();
        DEFAULT_INSTANCE = trainingText;
        GeneratedMessageLite.registerDefaultInstance(TrainingText.class, trainingText);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is translated through MethodToInvokeMap.INDICES before the switch. An index
        // outside that table throws ArrayIndexOutOfBoundsException, and a mapped value outside 1
        // to 7 throws UnsupportedOperationException.
        switch (MethodToInvokeMap.INDICES[i - 1]) {
            case 1:
                return new TrainingText();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserCache parserCache = PARSER;
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // sees a parser stored by another thread, so only one parser is ever stored.
                if (parserCache == null) {
                    synchronized (TrainingText.class) {
                        parserCache = PARSER;
                        if (parserCache == null) {
                            parserCache = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parserCache;
                        }
                    }
                }
                return parserCache;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getTitle() {
        return title_;
    }

    public final String getDescription() {
        return description_;
    }

    public static final class Builder extends GeneratedMessageLite.BaseBuilder<TrainingText, Builder> implements MessageProvider {
        public Builder(GeneratedMessageLite generatedMessageLite) {
            super(generatedMessageLite);
        }
    }
}
