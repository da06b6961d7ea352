/*
 * A ProtoException subtype that carries only a message string.
 */
package unnamed;

public class ConfigException2 extends ProtoException {

    public ConfigException2(String message) {
        super(message);
    }

}
