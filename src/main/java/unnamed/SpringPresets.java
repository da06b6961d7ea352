/*
 * StateHolder subclass whose static block constructs two AnimationVector objects, for 0 and 1,
 * when the class loads.
 */
package unnamed;

public final class SpringPresets<S> extends StateHolder<S> {
    static {
        new AnimationVector(0.0f);
        new AnimationVector(1.0f);
    }
}
