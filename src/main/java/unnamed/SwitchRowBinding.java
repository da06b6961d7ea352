/*
 * Binding holder that keeps direct references to a row's LinearLayout container and its
 * MaterialSwitch.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchRowBinding {
    public final LinearLayout rowContainer;
    public final MaterialSwitch switchView;

    public SwitchRowBinding(ConstraintLayout rootView, LinearLayout rowContainer, MaterialSwitch switchView) {
        this.rowContainer = rowContainer;
        this.switchView = switchView;
    }
}
