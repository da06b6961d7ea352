/*
 * Composable content that reads the model's state flow from a UiState and chooses what to draw
 * from the current SmartCardUiEvent. An initial event draws the success lambda, an idle event
 * draws the fallback lambda, and unknown and forward events draw the default image content. It
 * follows the Compose changed-flag protocol, so it can skip when its input is unchanged. Every
 * branch leaves exactly one replaceable group open, and the shared end call after the branches
 * closes it.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class UiStateContent implements Function3 {
    public final ComposableLambda successContent;
    public final ComposableLambda fallbackContent;

    public UiStateContent(ComposableLambda composableLambda, ComposableLambda composableLambda2) {
        this.successContent = composableLambda;
        this.fallbackContent = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiState uiState2 = (UiState) obj;
        Composer composer4 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Zero bits under mask 6 mean the caller left this parameter's change state undetermined.
        // composer.changed then fills in 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer4.changed(uiState2) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, which requires the uiState bits
        // to read 2 (unchanged), and the composer must also allow skipping.
        if ((intValue & 19) == 18 && composer4.getSkipping()) {
            composer4.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The current event is read from the model's state flow through StateCollector on each
        // composition, and its type selects the branch below.
        MappedResult.SmartCardUiEvent smartCardUiEvent = (MappedResult.SmartCardUiEvent) StateCollector.collectAsState(uiState2.getModel().stateFlow, composer4).getValue();
        if (smartCardUiEvent instanceof MappedResult.SmartCardUiEvent.InitialEvent) {
            composer4.startReplaceableGroup(1362361406);
            // intValue & 14 passes only this parameter's change bits to the child. For example,
            // flags of 4 pass on as 4.
            this.successContent.invoke(uiState2, smartCardUiEvent, composer4, Integer.valueOf(intValue & 14));
            Unit unit = Unit.INSTANCE;
            composer4.endReplaceableGroup();
            // Opened here and closed by the endReplaceableGroup after the branches, which keeps
            // the group count balanced.
            composer4.startReplaceableGroup(-716122823);
        } else if (smartCardUiEvent instanceof MappedResult.SmartCardUiEvent.UnknownEvent) {
            // The unknown branch opens and immediately closes an empty group, then opens the group
            // that wraps the default image.
            composer4.startReplaceableGroup(-716355943);
            composer4.endReplaceableGroup();
            composer4.startReplaceableGroup(1362371686);
            DefaultImageContent.render(uiState2, null, null, null, null, null, 0.0f, null, false, composer4, intValue & 14);
        } else if (smartCardUiEvent instanceof MappedResult.SmartCardUiEvent.IdleEvent) {
            composer4.startReplaceableGroup(1362367230);
            this.fallbackContent.invoke(uiState2, smartCardUiEvent, composer4, Integer.valueOf(intValue & 14));
            Unit unit2 = Unit.INSTANCE;
            composer4.endReplaceableGroup();
            composer4.startReplaceableGroup(-716122823);
        } else if (smartCardUiEvent instanceof MappedResult.SmartCardUiEvent.ForwardEvent) {
            composer4.startReplaceableGroup(1362371686);
            DefaultImageContent.render(uiState2, null, null, null, null, null, 0.0f, null, false, composer4, intValue & 14);
        } else {
            // Any other SmartCardUiEvent subtype ends composition with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        composer4.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
