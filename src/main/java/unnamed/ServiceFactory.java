/*
 * Factory whose get builds a new EventStore on each call from a fresh wall clock, a fresh uptime
 * clock, the shared store config, a schema from the context provider and the name provider itself.
 */
package unnamed;

import javax.inject.Provider;

public final class ServiceFactory implements InstanceFactory {
    public final StoreSchemaFactory contextProvider;
    public final Provider<String> nameProvider;

    public ServiceFactory(StoreSchemaFactory contextProvider, Provider nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object get() {
        WallClock wallClock = new WallClock();
        UptimeClock uptimeClock = new UptimeClock();
        Object config = StoreConfigFactory.Holder.INSTANCE.get();
        Object schema = this.contextProvider.get();
        // The name Provider is passed unresolved, so no name is read here.
        return new EventStore(wallClock, uptimeClock, (StoreConfig) config, (StoreSchema) schema, this.nameProvider);
    }
}
