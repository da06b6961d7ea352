/*
 * CallbackHost2 node that adds a ToggleState and writes it under SemanticsKeyHolder.LEVEL whenever
 * serialize runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsItem extends CallbackHost2 {
    public ToggleState state;

    public SettingsItem() {
        this(null, null, false, null, null, null);
        throw null;
    }

    @Override
    public void serialize(ValueSetter valueSetter) {
        valueSetter.setValue(SemanticsKeyHolder.LEVEL, this.state);
    }

    /**
     * All arguments pass unchanged to CallbackHost2, and state stays null until it is assigned.
     */
    public SettingsItem(InteractionHandle interaction, IndicationHandle indication, boolean enabled, String label, RoleHandle role, Function0 onClick) {
        super(interaction, indication, enabled, label, role, onClick);
    }
}
