/*
 * RecyclerView accessibility delegate whose per-item delegate first calls d on superDelegate.
 * Then, when the adapter is an androidx.preference.c, it calls C with the item's adapter position.
 * Actions are forwarded unchanged to g on superDelegate. recyclerView is read when callbacks run,
 * not during field set-up.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public final class PreferenceAccessibilityDelegate extends androidx.recyclerview.widget.J {
    /**
     * Initialised from the inherited field e during construction.
     */
    public final androidx.recyclerview.widget.J.a superDelegate = e;
    public final AccessibilityDelegateBase delegateHelper = new AccessibilityDelegateBase() {
        @Override
        public final void onInitializeNodeInfo(View view, AccessibilityInfoBuilder accessibilityInfoBuilder) {
            PreferenceAccessibilityDelegate.this.superDelegate.d(view, accessibilityInfoBuilder);
            RecyclerView recyclerView = PreferenceAccessibilityDelegate.this.recyclerView;
            recyclerView.getClass();
            RecyclerView.D dN = RecyclerView.N(view);
            // The position is -1 when N finds no holder for the view, and that -1 is still passed
            // to C.
            int iB = dN != null ? dN.b() : -1;
            RecyclerView.f adapter = recyclerView.getAdapter();
            // With any other adapter type, only the superDelegate call takes effect.
            if (!(adapter instanceof androidx.preference.c)) {
                return;
            }
            ((androidx.preference.c) adapter).C(iB);
        }

        @Override
        public final boolean performAction(View view, int i, Bundle bundle) {
            return PreferenceAccessibilityDelegate.this.superDelegate.g(view, i, bundle);
        }
    };
    public final RecyclerView recyclerView;

    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final AccessibilityDelegateBase j() {
        return this.delegateHelper;
    }
}
