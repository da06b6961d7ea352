/*
 * Wraps an OptionConfig. Its Builder collects options in a MutableOptions, and build passes them
 * through ImmutableOptions.from into a new holder. createFrom seeds a builder from an existing
 * config.
 */
package unnamed;

public class ObservableHolder2 implements ConfigBase {
    public final OptionConfig config;

    public static final class Builder implements ConfigBuilder<ObservableHolder2> {

        public final MutableOptions options = MutableOptions.create();

        @Override
        public final OptionsView getMutableConfig() {
            throw null;
        }

        public final ObservableHolder2 build() {
            return new ObservableHolder2(ImmutableOptions.from(this.options));
        }

        public static Builder createFrom(OptionConfig config) {
            Builder builder = new Builder();
            // Each option of config goes to an OptionCopier bound to the new builder.
            config.forEachOption(new OptionCopier(builder, config));
            return builder;
        }
    }

    public ObservableHolder2(OptionConfig config) {
        this.config = config;
    }

    @Override
    public final OptionConfig getConfig() {
        return this.config;
    }
}
