/*
 * Interface for registering value providers under string keys, looking values up by key and
 * checking whether a value is registered.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface KeyedRegistry {
    interface Callback2 {
        void onComplete();
    }

    boolean isRegistered(Object value);

    Object lookup(String key);

    Callback2 register(String key, Function0<? extends Object> provider);
}
