/*
 * Recomposition lambda that calls the DatePickerSection composable again for the captured view
 * model, using the composer that Compose passes in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeUpdater implements Function2 {
    public final FilterViewModel $vm;
    public final int $$changed;

    public ComposeUpdater(FilterViewModel filterViewModel, int changed) {
        this.$vm = filterViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        FilterViewModel filterViewModel = this.$vm;
        // ORing 1 into the captured changed flags before updateChangedFlags marks the restarted
        // call as forced, so it recomposes rather than skips.
        FilterComposablesKt.DatePickerSection(filterViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
