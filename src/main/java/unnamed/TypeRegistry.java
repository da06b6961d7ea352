/*
 * A registry of step types, type converters and keyers, plus two lists of factory producers.
 * lazyEntries and lazyKeys are computed on first use by LazyEntriesFactory and LazyKeysFactory
 * bound to this registry. TypeRegistryBuilder copies the three plain lists into mutable ones and
 * wraps each item of both lazy results in a mapper, so creating a builder forces both lazy values.
 * addEntry and addConverter then append to the builder's lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class TypeRegistry {
    public final List<StepState> registeredTypes;
    public final List<Pair<TypeConverter<? extends Object, ? extends Object>, KClass<? extends Object>>> typeConverters;
    public final List<Pair<Keyer<? extends Object>, KClass<? extends Object>>> serializers;
    /**
     * Built on the first getValue. Kotlin's default lazy is synchronized, so concurrent first
     * reads compute it only once.
     */
    public final Lazy lazyEntries;
    /**
     * Unlike the other lists this field is not final; it is stored from the constructor argument
     * as given.
     */
    public List<? extends Function0<? extends List<? extends Pair<? extends EntryFactory.Factory<? extends Object>, ? extends KClass<? extends Object>>>>> entryFactories;
    /**
     * Built on the first getValue with the same synchronized lazy mode, from a LazyKeysFactory
     * bound to this registry.
     */
    public final Lazy lazyKeys;
    public List<? extends Function0<? extends List<? extends ChoiceItem.FetcherFactory>>> keyFactories;

    public TypeRegistry(List<? extends StepState> registeredTypes, List<? extends Pair<? extends TypeConverter<? extends Object, ? extends Object>, ? extends KClass<? extends Object>>> typeConverters, List<? extends Pair<? extends Keyer<? extends Object>, ? extends KClass<? extends Object>>> serializers, List<? extends Function0<? extends List<? extends Pair<? extends EntryFactory.Factory<? extends Object>, ? extends KClass<? extends Object>>>>> entryFactories, List<? extends Function0<? extends List<? extends ChoiceItem.FetcherFactory>>> keyFactories) {
        // The casts only drop wildcard variance; the caller's list references are stored directly.
        this.registeredTypes = (List<StepState>) registeredTypes;
        this.typeConverters = (List<Pair<TypeConverter<? extends Object, ? extends Object>, KClass<? extends Object>>>) (List) typeConverters;
        this.serializers = (List<Pair<Keyer<? extends Object>, KClass<? extends Object>>>) (List) serializers;
        this.entryFactories = entryFactories;
        this.keyFactories = keyFactories;
        // Both lazies capture this, so they read the fields assigned just above when they are
        // first evaluated.
        this.lazyEntries = LazyKt.lazy(new LazyEntriesFactory(this, 0));
        this.lazyKeys = LazyKt.lazy(new LazyKeysFactory(this, 0));
    }

    public TypeRegistry() {
        // Empty registry: all five inputs are empty lists.
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Builder seeded from an existing registry's contents.
     */
    public static final class TypeRegistryBuilder {
        public final List<StepState> builderTypes;
        public final List<Pair<TypeConverter<? extends Object, ?>, KClass<? extends Object>>> builderConverters;
        public final List<Pair<Keyer<? extends Object>, KClass<? extends Object>>> builderSerializers;
        public final ArrayList builderEntries;
        public final ArrayList builderKeys;

        public TypeRegistryBuilder(TypeRegistry typeRegistry) {
            // toMutableList gives the builder its own lists, so adding to them leaves the source
            // registry's lists unchanged.
            this.builderTypes = CollectionsKt.toMutableList((Collection) typeRegistry.registeredTypes);
            this.builderConverters = CollectionsKt.toMutableList((Collection) typeRegistry.typeConverters);
            this.builderSerializers = CollectionsKt.toMutableList((Collection) typeRegistry.serializers);
            // Reading lazyEntries runs its computation if that has not happened yet; the result is
            // cast to Iterable unchecked.
            Iterable entryPairs = (Iterable) typeRegistry.lazyEntries.getValue();
            ArrayList entryMappers = new ArrayList();
            Iterator entryIterator = entryPairs.iterator();
            while (entryIterator.hasNext()) {
                // Each pair is wrapped in an EntryFactoryMapper, keeping the order of the lazy
                // result.
                entryMappers.add(new EntryFactoryMapper((Pair) entryIterator.next(), 0));
            }
            this.builderEntries = entryMappers;
            Iterable fetcherFactories = (Iterable) typeRegistry.lazyKeys.getValue();
            ArrayList fetcherMappers = new ArrayList();
            Iterator fetcherIterator = fetcherFactories.iterator();
            while (fetcherIterator.hasNext()) {
                // Each fetcher factory is likewise wrapped, in a FetcherFactoryMapper, keeping the
                // order of the lazy result.
                fetcherMappers.add(new FetcherFactoryMapper((ChoiceItem.FetcherFactory) fetcherIterator.next(), 0));
            }
            this.builderKeys = fetcherMappers;
        }

        public final void addEntry(EntryFactory.Factory factory, KClass kClass) {
            // New entries wrap the factory and class in an EntryFactoryWrapper and are placed
            // after those copied from the registry.
            this.builderEntries.add(new EntryFactoryWrapper(factory, kClass));
        }

        /**
         * Pairs the converter with its class using TuplesKt.to and appends the pair to the
         * builder's copied list.
         */
        public final void addConverter(TypeConverter typeConverter, KClass kClass) {
            ((Collection) this.builderConverters).add(TuplesKt.to(typeConverter, kClass));
        }
    }
}
