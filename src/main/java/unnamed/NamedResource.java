/*
 * ConfigException subclass that passes its name string to the superclass constructor.
 */
package unnamed;

public final class NamedResource extends ConfigException {
    public NamedResource(String name) {
        super(name);
    }
}
