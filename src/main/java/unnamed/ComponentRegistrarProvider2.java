/*
 * Turns a class name into a ComponentRegistrar instance by reflection, and does so each time get
 * is called. A missing class yields null. A class of the wrong type, or one that cannot be built
 * through its no-argument constructor, raises ComponentException carrying the underlying cause.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

public final class ComponentRegistrarProvider2 implements Provider2 {
    public final String className;

    public ComponentRegistrarProvider2(String str) {
        this.className = str;
    }

    @Override
    public final Object get() {
        String str = this.className;
        try {
            Class<?> cls = Class.forName(str);
            if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                throw new ComponentException("Class " + str + " is not an instance of com.google.firebase.components.ComponentRegistrar");
            }
            return (ComponentRegistrar) cls.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException unused) {
            // A class absent from the classpath is not treated as an error, so get returns null
            // instead of throwing.
            return null;
        } catch (IllegalAccessException e) {
            throw new ComponentException(MessageBuilder.build("Could not instantiate ", str, "."), e);
        } catch (InstantiationException e2) {
            throw new ComponentException(MessageBuilder.build("Could not instantiate ", str, "."), e2);
        } catch (NoSuchMethodException e3) {
            throw new ComponentException(MessageJoiner.join("Could not instantiate ", str), e3);
        } catch (InvocationTargetException e4) {
            throw new ComponentException(MessageJoiner.join("Could not instantiate ", str), e4);
        }
    }
}
