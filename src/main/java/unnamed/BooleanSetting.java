/*
 * A setting control built on CallbackHost2 that holds an enabled flag and publishes it as a
 * boolean semantics value on a ValueSetter. The full constructor passes every argument, enabled
 * included, straight to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BooleanSetting extends CallbackHost2 {
    public boolean enabled;

    public BooleanSetting() {
        throw null;
    }

    @Override
    public final void writeValue(ValueSetter semanticsPropertyReceiver) {
        boolean value = this.enabled;
        KProperty<Object>[] properties = SemanticsHelper.delegatedProperties;
        AccessibilityKey accessibilityKey = SemanticsKeyHolder.booleanStateKey;
        KProperty<Object> kProperty = SemanticsHelper.delegatedProperties[19];
        Boolean boxed = Boolean.valueOf(value);
        // Calling getClass on the key throws NullPointerException when booleanStateKey is null, so
        // a missing key fails before setValue runs.
        accessibilityKey.getClass();
        semanticsPropertyReceiver.setValue(accessibilityKey, boxed);
    }

    public BooleanSetting(EventHandler handler, NoIndicationSource indicationSource, boolean enabled, String text, ControlType controlType, Function0 function0) {
        super(handler, indicationSource, enabled, text, controlType, function0);
    }
}
