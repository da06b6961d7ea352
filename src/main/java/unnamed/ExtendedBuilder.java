/*
 * Builder subclass that passes its message instance straight to GeneratedBuilder.
 */
package unnamed;

public final class ExtendedBuilder extends GeneratedBuilder implements ConfigType {
    public ExtendedBuilder(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
