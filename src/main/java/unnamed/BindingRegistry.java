/*
 * Maps classes to encoders and keeps the encoder and factory maps from both holding an entry for
 * the same class.
 */
package unnamed;

import java.util.HashMap;

public final class BindingRegistry implements BindingBuilder {
    public final HashMap definitions = new HashMap<>();

    public final HashMap factories = new HashMap<>();

    public final RootScope scopeRegistry = RootScope.INSTANCE;

    @Override
    public final BindingBuilder registerEncoder(Class type, Encoder encoder) {
        this.definitions.put(type, encoder);
        // Removing any factory for the same type leaves the explicit encoder as the only entry for
        // it, whatever was registered before.
        this.factories.remove(type);
        return this;
    }
}
