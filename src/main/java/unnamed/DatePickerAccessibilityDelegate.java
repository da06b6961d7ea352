/*
 * Sets the accessibility hint on a Material date picker view, after the wrapped original delegate
 * has filled in the node's default information.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R$string;

public final class DatePickerAccessibilityDelegate extends AccessibilityDelegateBase {
    public final com.google.android.material.datepicker.c datePicker;

    public DatePickerAccessibilityDelegate(com.google.android.material.datepicker.c picker) {
        this.datePicker = picker;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfoBuilder accessibilityInfoBuilder) {
        AccessibilityNodeInfo nodeInfo = accessibilityInfoBuilder.nodeInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        com.google.android.material.datepicker.c picker = this.datePicker;
        // Visibility 0 is View.VISIBLE: while picker.z is shown the hint offers year selection,
        // and otherwise it offers day selection.
        nodeInfo.setHintText(picker.z.getVisibility() == 0
                ? picker.getString(R$string.mtrl_picker_toggle_to_year_selection)
                : picker.getString(R$string.mtrl_picker_toggle_to_day_selection));
    }
}
