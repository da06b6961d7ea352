/*
 * Creates a GlideModule from a class name by reflection: it loads the class, calls its no-argument
 * constructor, and checks that the result is a GlideModule. Each failure becomes an unchecked
 * exception with the cause attached. An unknown class gives IllegalArgumentException; a failed
 * construction or a result of the wrong type gives RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleParser {
    public static GlideModule instantiateGlideModule(String className) {
        Class cls;
        Object emptyConstructor;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance on an inaccessible one fails with IllegalAccessException.
            emptyConstructor = cls.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(cls, e);
            // throwInstantiationError always throws, so this statement is never reached; it only
            // ends the branch for the compiler.
            throw null;
        } catch (IllegalAccessException e2) {
            throwInstantiationError(cls, e2);
            throw null;
        } catch (NoSuchMethodException e3) {
            throwInstantiationError(cls, e3);
            throw null;
        } catch (InvocationTargetException e4) {
            throwInstantiationError(cls, e4);
            throw null;
        }
        if (emptyConstructor instanceof GlideModule) {
            return (GlideModule) emptyConstructor;
        } else {
            throw new RuntimeException(MessageFormatter.format(emptyConstructor, "Expected instanceof GlideModule, but found: "));
        }
    }

    public static void throwInstantiationError(Class<?> cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }
}
