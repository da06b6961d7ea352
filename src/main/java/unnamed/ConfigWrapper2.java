/*
 * Builder that passes its default message instance straight to GeneratedBuilder.
 */
package unnamed;

public final class ConfigWrapper2 extends GeneratedBuilder implements MessageLiteSchema {
    public ConfigWrapper2(GeneratedMessageLite2 defaultInstance) {
        super(defaultInstance);
    }
}
