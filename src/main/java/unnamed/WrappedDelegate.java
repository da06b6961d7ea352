/*
 * ConfigType built on BaseConfig that passes its ConfigSource2 unchanged to the superclass.
 */
package unnamed;

public final class WrappedDelegate extends BaseConfig implements ConfigType {

    public WrappedDelegate(ConfigSource2 source2) {
        super(source2);
    }

}
