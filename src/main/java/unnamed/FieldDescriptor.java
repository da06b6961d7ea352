/*
 * Describes a field as a name plus a map of properties keyed by annotation class, and equality and
 * hashing use both parts. Instances come from the constructor, from of when there are no
 * properties, or from the builder. The builder collects properties lazily and freezes a copy when
 * build is called.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    /**
     * Keyed by annotation class. getAnnotation casts the stored value to the requested type.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }

    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str);
    }

    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    /**
     * Returns null when nothing is stored for cls. A stored value of another type makes the
     * unchecked cast fail where the caller uses it.
     */
    public final <T extends Annotation> T getAnnotation(Class<T> cls) {
        return (T) this.properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus the map hash, which agrees with equals. For example, name hash 2
        // with an empty map (hash 0) gives 62.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the property values, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class FieldDescriptorBuilder {

        public final String name;
        /**
         * Stays null until the first addProperty call, so build can return the empty map.
         */
        public HashMap properties = null;

        public FieldDescriptorBuilder(String str) {
            this.name = str;
        }

        /**
         * Copies the map before wrapping it, so addProperty calls made later don't change
         * descriptors already built.
         */
        public final FieldDescriptor build() {
            Map map;
            if (this.properties == null) {
                map = Collections.emptyMap();
            } else {
                map = Collections.unmodifiableMap(new HashMap(this.properties));
            }
            return new FieldDescriptor(this.name, map);
        }

        /**
         * Stores the factory under the Marker class key, so a second call replaces the first
         * value.
         */
        public final void addProperty(ConfigFactory configFactory) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            this.properties.put(Marker.class, configFactory);
        }
    }
}
