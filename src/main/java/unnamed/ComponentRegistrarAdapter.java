/*
 * Forwards component lookups to the given ComponentRegistrar. The helper passes a pair's second
 * value and a key to builder.b, then returns builder.a().
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

import kotlin.Pair;

public final class ComponentRegistrarAdapter implements ComponentProvider {

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public static androidx.work.b putPairData(Pair pair, androidx.work.b.a builder, String key) {
        builder.b(pair.getSecond(), key);
        return builder.a();
    }

}
