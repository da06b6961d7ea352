/*
 * Configurator whose configure step adds a new ParserExtension to the builder it is given.
 */
package unnamed;

public final class ModuleRegistrar implements ParserSetup.Configurator, ModuleMarker {
    @Override
    public final void configure(ParserSetup.Builder builder) {
        builder.addExtension(new ParserExtension());
    }
}
