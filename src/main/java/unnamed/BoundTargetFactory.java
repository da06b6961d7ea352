/*
 * Resolving binds the stored key and the given context onto the one stored Result2, then returns
 * that same instance rather than a new object.
 */
package unnamed;

public final class BoundTargetFactory implements RequestHandler {
    public final Result2 target;

    public final String key;

    public BoundTargetFactory(Result2 result, String key) {
        this.target = result;
        this.key = key;
    }

    @Override
    public final Result2 resolve(BindingContext context) {
        String propertyKey = key;
        Result2 t = target;
        t.bind(propertyKey, context);
        return t;
    }
}
