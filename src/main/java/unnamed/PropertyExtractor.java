/*
 * Returns the state of a LoadStatesSnapshot's source; any other argument fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PropertyExtractor implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((LoadStatesSnapshot) obj).source.state;
    }
}
