/*
 * Function0 that returns the config held by the GalaxyConfigHelper singleton on each invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceGetter implements Function0 {
    @Override
    public final Object invoke() {
        GalaxyConfigHelper galaxyConfigHelper = GalaxyConfigHelper.INSTANCE;
        // getClass here only forces a null check on the singleton.
        galaxyConfigHelper.getClass();
        return galaxyConfigHelper.getConfig();
    }
}
